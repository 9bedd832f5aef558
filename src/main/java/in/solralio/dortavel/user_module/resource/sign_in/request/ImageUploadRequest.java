/*
 * Holds the bitmap that ImageUploader sends. isValid accepts every instance, including one whose
 * bitmap is null, and ignores the auth token passed to it.
 */
package in.solralio.dortavel.user_module.resource.sign_in.request;

import android.graphics.Bitmap;

import in.solralio.dortavel.user_module.common.UMBaseRequest;

/**
 * Image upload Request data structure
 */
public class ImageUploadRequest extends UMBaseRequest {

    private Bitmap bitmap;

    public ImageUploadRequest(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    @Override
    public boolean isValid(String authToken) {
        return true;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
