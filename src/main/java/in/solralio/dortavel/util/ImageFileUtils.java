package in.solralio.dortavel.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.app.Fragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * {@link ImageUtils} under the names other screens use, plus saving a bitmap to a file.
 */
public class ImageFileUtils extends ImageUtils {

    public static String createImageFile(Activity activity, String fileName, int requestCode) {
        return captureImage(activity, fileName, requestCode);
    }

    public static String createTempImagePath(Activity activity, String fileName) {
        return captureImage(activity, fileName, REQUEST_CAMERA);
    }

    public static String createImageFilePath(Fragment fragment, String fileName) {
        return captureImage(fragment, fileName, REQUEST_CAMERA);
    }

    public static String createImageFilePath(Activity activity, String fileName) {
        return captureImage(activity, fileName, REQUEST_CAMERA);
    }

    public static String startCamera(Fragment fragment, String fileName) {
        return captureImage(fragment, fileName, REQUEST_CAMERA);
    }

    public static String startCameraFromActivity(Activity activity, String fileName) {
        return captureImage(activity, fileName, REQUEST_CAMERA);
    }

    public static String getImagePath(Activity activity, String fileName) {
        return captureImage(activity, fileName, REQUEST_CAMERA);
    }

    public static void openGallery(Activity activity, int requestCode) {
        pickImage(activity, requestCode);
    }

    public static String resolveImagePath(Context context, String path) {
        return resolvePath(path);
    }

    public static String resolveImageFilePath(Context context, String path) {
        return resolvePath(path);
    }

    public static String getCapturedImagePath(Context context, String path) {
        return resolvePath(path);
    }

    public static String getRealPath(Context context, String path) {
        return resolvePath(path);
    }

    public static Bitmap loadBitmap(Context context, String path) {
        return decodeBitmap(path);
    }

    public static void loadImage(String url, ImageLoadCallback callback) {
        loadBitmap(url, callback);
    }

    public static byte[] toBytes(Bitmap bitmap) {
        return bitmapToBytes(bitmap);
    }

    public static byte[] toByteArray(Bitmap bitmap) {
        return bitmapToBytes(bitmap);
    }

    public static byte[] toJpegBytes(Bitmap bitmap) {
        return compress(bitmap, Bitmap.CompressFormat.JPEG);
    }

    /**
     * Writes bitmap as PNG into a new file of the app's cache.
     */
    public static File saveBitmapToFile(Context context, Bitmap bitmap) {
        File file = new File(context.getCacheDir(), "upload_" + System.currentTimeMillis() + ".png");
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(bitmapToBytes(bitmap));
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file;
    }
}
