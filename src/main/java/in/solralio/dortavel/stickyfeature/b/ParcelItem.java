/*
 * Carries a version, label and weight through a Parcel. writeToParcel writes them as int, string,
 * then float, and the Parcel constructor reads them back in that same order.
 */
package in.solralio.dortavel.stickyfeature.b;

import android.os.Parcel;
import android.os.Parcelable;

public class ParcelItem implements Parcelable {
	int version;
	String label;
	float weight;

	public ParcelItem() {
	}

	public ParcelItem(int vc, String lb, float wt) {
		version = vc;
		label = lb;
		weight = wt;
	}

	/**
	 * Must read in exactly the order writeToParcel writes; swapping either side misaligns every
	 * later value.
	 */
	public ParcelItem(Parcel p) {
		version = p.readInt();
		label = p.readString();
		weight = p.readFloat();
	}

	/**
	 * Lets the platform rebuild single instances and arrays when unparcelling.
	 */
	public static final Parcelable.Creator<ParcelItem> CREATOR = new Creator<ParcelItem>() {
		@Override
		public ParcelItem[] newArray(int count) {
			return new ParcelItem[count];
		}

		@Override
		public ParcelItem createFromParcel(Parcel p) {
			return new ParcelItem(p);
		}
	};

	public int describeContents() {
		return 0;
	}

	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(version);
		dest.writeString(label);
		dest.writeFloat(weight);
	}

	public int getVersion() {
		return this.version;
	}

	public String getLabel() {
		return this.label;
	}

	public float getWeight() {
		return this.weight;
	}
}
