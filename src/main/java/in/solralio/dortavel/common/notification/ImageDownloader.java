package in.solralio.dortavel.common.notification;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.solralio.dortavel.R;

import java.io.InputStream;
import java.net.URL;

/**
 * Downloads a notification picture on the calling thread (push handling runs off the main thread).
 */
public class ImageDownloader {

    /**
     * The picture at url, or null when it can't be had; with fallbackToAppIcon the app icon instead
     * of null.
     */
    public static Bitmap getBitmap(String url, boolean fallbackToAppIcon, Context context) {
        Bitmap bitmap = null;
        try (InputStream in = new URL(url).openStream()) {
            bitmap = BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (bitmap == null && fallbackToAppIcon && context != null) {
            bitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.app_icon);
        }
        return bitmap;
    }
}
