/*
 * Holds one pending-order document that Gson fills from short JSON keys, and makes it Parcelable.
 * writeToParcel emits documentId and then the four strings in a fixed order, and the Parcel
 * constructor reads them back in that same order. Any added field must go into both at the same
 * position.
 */
package `in`.solralio.dortavel.module.orderHistory.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import `in`.solralio.dortavel.common.api.BaseResponse

//using in class- PendingOrderDocsResponse with name- sqdocli

/**
 * Single Doc object details
 */
class PendingOrderDocumentResponse() : BaseResponse<PendingOrderDocumentResponse>(), Parcelable {
  /**
   * The value -1 remains when the JSON has no did key, because Gson sets only the keys present in
   * the input.
   */
  @SerializedName("did") var documentId : Int = -1
  @SerializedName("t") var type : String? = null
  @SerializedName("st") var subType : String? = null
  @SerializedName("iurl") var imgUrl : String? = null
  @SerializedName("ttl") var title : String? = null

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeInt(documentId)
    parcel.writeString(type)
    parcel.writeString(subType)
    parcel.writeString(imgUrl)
    parcel.writeString(title)
  }

  override fun describeContents(): Int {
    return 0
  }

  /**
   * Helper class for reading the response object
   * from the parcel.
   */
  class DocumentParcelCreator : Parcelable.Creator<PendingOrderDocumentResponse> {
    override fun createFromParcel(parcel: Parcel): PendingOrderDocumentResponse {
      return PendingOrderDocumentResponse(parcel)
    }

    override fun newArray(size: Int): Array<PendingOrderDocumentResponse?> {
      return arrayOfNulls(size)
    }
  }

  constructor(parcel: Parcel) : this() {
    documentId = parcel.readInt()
    type = parcel.readString()
    subType = parcel.readString()
    imgUrl = parcel.readString()
    title = parcel.readString()
  }

  companion object {
    @JvmField val CREATOR: DocumentParcelCreator = DocumentParcelCreator()
  }
}
