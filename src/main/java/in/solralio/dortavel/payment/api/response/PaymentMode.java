/*
 * Describes one payment mode parsed by Gson from short JSON keys and lets it move between Android
 * components as a Parcelable. The Parcel constructor and writeToParcel read and write the same
 * eleven fields in the same order, so adding or reordering a field in one needs the same change in
 * the other. Nested accounts and the action travel through their own Parcelable implementations.
 */
package in.solralio.dortavel.payment.api.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import in.solralio.dortavel.appmodule.resource.featured_products.response.ActionResponse;

import java.util.ArrayList;

public class PaymentMode  implements Parcelable{

	@SerializedName("id")
	private int modeId;

	@SerializedName("in")
	private String imageName;

	@SerializedName("fl")
	private String firstLine;

	@SerializedName("sl")
	private String secondLine;

	@SerializedName("mal")
	private int minAmount;

	@SerializedName("pac")
	private String packageName;

	/**
	 * action
	 */

	@SerializedName("a")
	private ActionResponse action;

	@SerializedName("aac")
	private ArrayList<AddedAccount> accounts;

	@SerializedName("smgid")
	private int subModeGroupId;

	@SerializedName("mil")
	private String infoText;
	@SerializedName("oa")
	private double offerAmount;

	/**
	 * Reads in writeToParcel's order; swapping the reads of accounts and action, for example,
	 * would misalign every later value.
	 */
	protected PaymentMode(Parcel in) {
		modeId = in.readInt();
		imageName = in.readString();
		firstLine = in.readString();
		secondLine = in.readString();
		minAmount = in.readInt();
		packageName = in.readString();
		accounts = in.createTypedArrayList(AddedAccount.CREATOR);
		// The ActionResponse class loader is passed so the nested Parcelable can be instantiated.
		action = in.readParcelable(ActionResponse.class.getClassLoader());
		subModeGroupId = in.readInt();
		infoText = in.readString();
		offerAmount = in.readDouble();
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(modeId);
		dest.writeString(imageName);
		dest.writeString(firstLine);
		dest.writeString(secondLine);
		dest.writeInt(minAmount);
		dest.writeString(packageName);
		// writeTypedList handles a null list, which createTypedArrayList turns back into null.
		dest.writeTypedList(accounts);
		dest.writeParcelable(action, flags);
		dest.writeInt(subModeGroupId);
		dest.writeString(infoText);
		dest.writeDouble(offerAmount);
	}

	public double getOfferAmount() {
		return offerAmount;
	}

	public String getInfoText() {
		return infoText;
	}

	public int getModeId() {
		return modeId;
	}

	public String getImageName() {
		return imageName;
	}

	public String getFirstLine() {
		return firstLine;
	}

	public String getSecondLine() {
		return secondLine;
	}

	public int getMinAmount() {
		return minAmount;
	}

	public String getPackageName() {
		return packageName;
	}

	public int getSubModeGroupId() {
		return subModeGroupId;
	}

	public ActionResponse getAction() {
		return action;
	}

	public ArrayList<AddedAccount> getAccounts() {
		return accounts;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Used by the Android framework to rebuild instances from a Parcel and to size arrays of them.
	 */
	public static final Creator<PaymentMode> CREATOR = new Creator<PaymentMode>() {
		@Override
		public PaymentMode createFromParcel(Parcel in) {
			return new PaymentMode(in);
		}

		@Override
		public PaymentMode[] newArray(int size) {
			return new PaymentMode[size];
		}
	};
}
