package in.solralio.dortavel.util;

import android.content.Context;
import android.text.TextUtils;

/**
 * URLs of catalogue images on the CDN: {@code <base>/<uri>/<size>/<name>}, where size is "thumb" or
 * "img" and empty parts are left out.
 */
public class ImageUrls {

    public static boolean hasImage(String baseUrl, String imageUri, String imageName) {
        return !TextUtils.isEmpty(baseUrl) && !TextUtils.isEmpty(imageName);
    }

    public static boolean hasImage(String baseUrl, String imageName) {
        return hasImage(baseUrl, null, imageName);
    }

    public static String buildImageUrl(Context context, String baseUrl, String imageUri, String imageName, String size) {
        if (!hasImage(baseUrl, imageUri, imageName)) {
            return null;
        }
        StringBuilder url = new StringBuilder(trimSlashes(baseUrl));
        for (String part : new String[]{imageUri, size, imageName}) {
            String trimmed = trimSlashes(part);
            if (!TextUtils.isEmpty(trimmed)) {
                url.append('/').append(trimmed);
            }
        }
        return url.toString();
    }

    public static String buildImageUrl(Context context, String baseUrl, String imageName, String size) {
        return buildImageUrl(context, baseUrl, null, imageName, size);
    }

    public static String buildUrl(Context context, String baseUrl, String imageUri, String imageName, String size) {
        return buildImageUrl(context, baseUrl, imageUri, imageName, size);
    }

    public static String buildUrl(Context context, String baseUrl, String imageName, String size) {
        return buildImageUrl(context, baseUrl, null, imageName, size);
    }

    public static String getImageUrl(Context context, String baseUrl, String imageUri, String imageName, String size) {
        return buildImageUrl(context, baseUrl, imageUri, imageName, size);
    }

    public static String getImageUrl(Context context, String baseUrl, String imageName, String size) {
        return buildImageUrl(context, baseUrl, null, imageName, size);
    }

    private static String trimSlashes(String value) {
        if (value == null) {
            return null;
        }
        String trimmed = value.trim();
        while (trimmed.endsWith("/")) {
            trimmed = trimmed.substring(0, trimmed.length() - 1);
        }
        while (trimmed.startsWith("/")) {
            trimmed = trimmed.substring(1);
        }
        return trimmed;
    }
}
