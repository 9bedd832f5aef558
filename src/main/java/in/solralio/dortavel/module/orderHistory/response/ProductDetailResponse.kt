/*
 * Describes one product in an order, filled by Gson from short JSON keys that cover brand, product
 * line, price and image fields. It implements Parcelable but neither writes nor reads any field. A
 * copy rebuilt from a Parcel therefore keeps only the defaults declared here: zero for each Int
 * field and null for the others.
 */
package `in`.solralio.dortavel.module.orderHistory.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import `in`.solralio.dortavel.common.api.BaseResponse

/**
 * Manage details of order product
 */
class ProductDetailResponse() : BaseResponse<ProductDetailResponse>(), Parcelable {
  @SerializedName("bi") var brandId: Int = 0
  @SerializedName("bn") var brandName: String? = null
  @SerializedName("id") var productId: Int = 0
  @SerializedName("pli") var productLineId: Int = 0
  @SerializedName("pln") var productLineName: String? = null
  @SerializedName("bp") var basePrice: Int = 0
  @SerializedName("iu") var imageUri: String? = null
  @SerializedName("in") var imageName: String? = null
  @SerializedName("cdn") var contentDeliveryNetwork: String? = null
  /**
   * This field is nullable, unlike brandId and productLineId, so a missing mbi or mplid stays null
   * instead of becoming 0.
   */
  @SerializedName("mbi") var masterBrandId: Int? = null
  @SerializedName("mplid") var masterProductLineId: Int? = null
  @SerializedName("pn") var productName: String? = null

  override fun describeContents(): Int {
    return 0
  }

  /**
   * No fields are written to the parcel.
   */
  override fun writeToParcel(parcel: Parcel, flags: Int) {

  }

  class ProductDetailParcelCreator : Parcelable.Creator<ProductDetailResponse> {
    override fun createFromParcel(parcel: Parcel): ProductDetailResponse {
      return ProductDetailResponse(parcel)
    }

    override fun newArray(size: Int): Array<ProductDetailResponse?> {
      return arrayOfNulls(size)
    }

  }

  /**
   * Reads nothing, matching the empty writeToParcel.
   */
  constructor(parcel: Parcel) : this() {

  }

  companion object {
    @JvmField val CREATOR: ProductDetailParcelCreator = ProductDetailParcelCreator()
  }
}
