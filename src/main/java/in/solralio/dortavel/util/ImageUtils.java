package in.solralio.dortavel.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import in.solralio.dortavel.DortavelApp;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

/**
 * Photos for uploads: starts the camera into a file of the app (the caller keeps the returned
 * path and reads it in onActivityResult), starts the gallery picker, turns bitmaps and files into
 * upload bytes, and loads remote images off the main thread.
 */
public class ImageUtils {
    /** Request code of the camera forms that take no request code. */
    public static final int REQUEST_CAMERA = 100;
    private static final int JPEG_QUALITY = 80;

    /**
     * Told about a remote image load; the result arrives on the main thread.
     */
    public abstract static class ImageLoadCallback {
        public void onStart() {
        }

        public void onSuccess(Bitmap bitmap) {
            onLoaded(bitmap);
        }

        public void onLoaded(Bitmap bitmap) {
        }

        public void onFailure() {
            onFailed();
        }

        public void onFailed() {
        }

        public void onFinish() {
        }

        public void onCancelled() {
        }
    }

    // camera

    public static String captureImage(Activity activity, String fileName, int requestCode) {
        if (activity == null) {
            return null;
        }
        File file = imageFile(activity, fileName);
        activity.startActivityForResult(cameraIntent(file), requestCode);
        return file.getAbsolutePath();
    }

    public static String captureImage(Fragment fragment, String fileName, int requestCode) {
        if (fragment == null || fragment.getActivity() == null) {
            return null;
        }
        File file = imageFile(fragment.getActivity(), fileName);
        fragment.startActivityForResult(cameraIntent(file), requestCode);
        return file.getAbsolutePath();
    }

    public static String captureImage(Fragment fragment, String fileName) {
        return captureImage(fragment, fileName, REQUEST_CAMERA);
    }

    public static String captureImageFromActivity(Activity activity, String fileName) {
        return captureImage(activity, fileName, REQUEST_CAMERA);
    }

    public static String openCamera(Activity activity, String fileName) {
        return captureImage(activity, fileName, REQUEST_CAMERA);
    }

    public static String getTempImagePath(Fragment fragment, String fileName) {
        return captureImage(fragment, fileName, REQUEST_CAMERA);
    }

    public static String getTempImagePath(Activity activity, String fileName) {
        return captureImage(activity, fileName, REQUEST_CAMERA);
    }

    // gallery

    public static void pickImage(Activity activity, int requestCode) {
        if (activity != null) {
            activity.startActivityForResult(galleryIntent(), requestCode);
        }
    }

    // files

    /**
     * The path when a non-empty file stands there (a photo was taken), else null.
     */
    public static String resolvePath(String path) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        File file = new File(path);
        return file.isFile() && file.length() > 0 ? file.getAbsolutePath() : null;
    }

    public static String resolveImagePath(String path) {
        return resolvePath(path);
    }

    public static String getImagePath(String path) {
        return resolvePath(path);
    }

    public static byte[] readBytes(String path) {
        if (resolvePath(path) == null) {
            return new byte[0];
        }
        try (InputStream in = new FileInputStream(path)) {
            return readAll(in);
        } catch (IOException e) {
            e.printStackTrace();
            return new byte[0];
        }
    }

    public static Bitmap decodeBitmap(String path) {
        return resolvePath(path) == null ? null : BitmapFactory.decodeFile(path);
    }

    /**
     * Writes a JPEG copy of the image beside it and returns its path; the original path when it
     * can't be decoded.
     */
    public static String compressImage(String path) {
        Bitmap bitmap = decodeBitmap(path);
        if (bitmap == null) {
            return path;
        }
        File out = new File(new File(path).getParentFile(), "compressed_" + new File(path).getName());
        try (OutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, stream);
            return out.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return path;
        }
    }

    public static byte[] bitmapToBytes(Bitmap bitmap) {
        return compress(bitmap, Bitmap.CompressFormat.PNG);
    }

    // remote

    /**
     * Downloads url (or copies a file of the phone given by its path, as a photo just taken) into
     * the app's cache and returns the file's path, null on failure.
     */
    public static String download(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        File out = new File(DortavelApp.appContext.getCacheDir(), "download_" + Math.abs(url.hashCode()));
        try (InputStream in = url.contains("://") ? new URL(url).openStream() : new FileInputStream(url);
             OutputStream stream = new FileOutputStream(out)) {
            stream.write(readAll(in));
            return out.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static void loadBitmap(final String url, final ImageLoadCallback callback) {
        callback.onStart();
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = null;
                try (InputStream in = new URL(url).openStream()) {
                    bitmap = BitmapFactory.decodeStream(in);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                final Bitmap result = bitmap;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (result != null) {
                            callback.onSuccess(result);
                        } else {
                            callback.onFailure();
                        }
                        callback.onFinish();
                    }
                });
            }
        }).start();
    }

    // shared

    protected static byte[] compress(Bitmap bitmap, Bitmap.CompressFormat format) {
        if (bitmap == null) {
            return new byte[0];
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(format, format == Bitmap.CompressFormat.PNG ? 100 : JPEG_QUALITY, out);
        return out.toByteArray();
    }

    protected static File imageFile(Context context, String fileName) {
        File dir = context.getExternalFilesDir(null);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        return new File(dir, fileName);
    }

    private static Intent cameraIntent(File file) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
        return intent;
    }

    protected static Intent galleryIntent() {
        return new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int read;
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
        return out.toByteArray();
    }
}
