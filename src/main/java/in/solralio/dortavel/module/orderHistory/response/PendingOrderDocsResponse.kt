/*
 * Carries the list of pending-order documents parsed from the JSON key sqdocli through an Android
 * Parcel. Only this list crosses the parcel, written as a typed list and rebuilt with the document
 * CREATOR.
 */
package `in`.solralio.dortavel.module.orderHistory.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class PendingOrderDocsResponse() : PendingOrderBaseResponse(), Parcelable {

  @SerializedName("sqdocli") var sqdocli : List<PendingOrderDocumentResponse>? = null

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeTypedList(sqdocli)
  }

  override fun describeContents(): Int {
    return 0
  }

  class DocsParcelCreator : Parcelable.Creator<PendingOrderDocsResponse> {
    override fun createFromParcel(parcel: Parcel): PendingOrderDocsResponse {
      return PendingOrderDocsResponse(parcel)
    }

    override fun newArray(size: Int): Array<PendingOrderDocsResponse?> {
      return arrayOfNulls(size)
    }
  }

  constructor(parcel: Parcel) : this() {
    // Must mirror writeTypedList above; a null list written there comes back as null here.
    sqdocli = parcel.createTypedArrayList(PendingOrderDocumentResponse.CREATOR)
  }

  companion object {
    @JvmField val CREATOR: DocsParcelCreator = DocsParcelCreator()
  }
}
