/*
 * Wraps a Picasso RequestCreator in a chainable builder. loadUrl or loadFile starts a request
 * using the application context set through setAppContext, the chained calls adjust it, and
 * intoView or fetchWithCallback runs it. When the url is empty or the file is null no request is
 * made, and each later call becomes a no-op that still returns the loader, so chains need no null
 * checks.
 */
package in.solralio.dortavel.util.image;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Transformation;

import java.io.File;

public class ImageLoader {
    private RequestCreator request;
    /**
     * Static, so one context serves every loader; loadUrl and loadFile throw NullPointerException
     * until setAppContext has been called.
     */
    private static Context appContext;

    public RequestCreator getRequest() {
        return request;
    }

    public void setRequest(RequestCreator request) {
        this.request = request;
    }

    public static void setAppContext(Context context) {
        appContext = context;
    }

    public static ImageLoader loadUrl(String url) {
        if (appContext == null)
            throw new NullPointerException("Context may not be null");
        ImageLoader imageLoader = new ImageLoader();
        // TextUtils.isEmpty is true for both null and "", and either leaves the request unset.
        if (!TextUtils.isEmpty(url))
            imageLoader.setRequest(Picasso.with(appContext).load(url));
        return imageLoader;
    }

    public static ImageLoader loadFile(File file) {
        if (appContext == null)
            throw new NullPointerException("Context may not be null");
        ImageLoader imageLoader = new ImageLoader();
        if (file != null)
            imageLoader.setRequest(Picasso.with(appContext).load(file));
        return imageLoader;
    }

    /**
     * into starts the load with the request as it stands, so call the shaping methods before this
     * one.
     */
    public ImageLoader intoView(ImageView imageView) {
        if (getRequest() != null) {
            getRequest().into(imageView);
        }
        return this;
    }

    public ImageLoader resize(int width, int height) {
        if (getRequest() != null) {
            getRequest().resize(width, height);
        }
        return this;
    }

    /**
     * Picasso rejects centerCrop at load time unless resize is also called with a positive width
     * and height.
     */
    public ImageLoader centerCrop() {
        if (getRequest() != null) {
            getRequest().centerCrop();
        }
        return this;
    }

    public ImageLoader showPlaceholder(int resourceId) {
        if (getRequest() != null) {
            getRequest().placeholder(resourceId);
        }
        return this;
    }

    /**
     * fetch loads the image into Picasso's cache with no view as target; with no request the
     * callback is never called.
     */
    public void fetchWithCallback(final ImageLoadCallback callback) {
        if (getRequest() != null) {
            getRequest().fetch(new Callback() {
                @Override
                public void onSuccess() {
                    if (callback != null) {
                        // onComplete always follows onSuccess or onError, so cleanup can live in
                        // one place.
                        callback.onSuccess();
                        callback.onComplete();
                    }
                }

                @Override
                public void onError() {
                    if (callback != null) {
                        callback.onError();
                        callback.onComplete();
                    }
                }
            });
        }
    }

    public ImageLoader applyTransform(Transformation transformation) {
        if (getRequest() != null) {
            getRequest().transform(transformation);
        }
        return this;
    }

    public interface ImageLoadCallback {
        void onSuccess();

        void onError();

        void onComplete();
    }

    /**
     * Empty implementations, so callers override only the methods they need.
     */
    public static class ImageLoadCallbackAdapter implements ImageLoadCallback {

        @Override
        public void onSuccess() {

        }

        @Override
        public void onError() {

        }

        @Override
        public void onComplete() {

        }
    }
}
