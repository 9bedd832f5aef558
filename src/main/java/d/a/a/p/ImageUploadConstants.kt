package d.a.a.p

/** Class name of the bill and image upload screen of the image upload module. */
object ImageUploadConstants {
    const val UPLOAD_BILL = "in.solralio.dortavel.buyback.image_upload.UploadBillActivity"
}
