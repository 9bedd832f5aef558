package in.solralio.dortavel.util;

import android.content.Context;

/**
 * {@link ImageUrls} under the names some screens use.
 */
public class ImageUrlUtil extends ImageUrls {

    public static boolean isImageAvailable(String baseUrl, String imageUri, String imageName) {
        return hasImage(baseUrl, imageUri, imageName);
    }

    public static String buildThumbUrl(Context context, String baseUrl, String imageUri, String imageName, String size) {
        return buildImageUrl(context, baseUrl, imageUri, imageName, size);
    }
}
