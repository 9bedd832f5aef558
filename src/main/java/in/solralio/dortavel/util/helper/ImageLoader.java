/*
 * A chainable wrapper around Picasso. init stores the Context that loadUrl and loadFile need, and
 * those two throw NullPointerException if init has not run. Each factory returns a new
 * ImageLoader. An empty url or a null file leaves the request null, and every chained method then
 * does nothing and returns this, so a chain runs without null checks. All chained calls change the
 * same RequestCreator, so options such as resize, centerCrop, placeholder and transform go before
 * into or fetch, which start the load.
 */
package in.solralio.dortavel.util.helper;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Transformation;

import java.io.File;

public class ImageLoader {
   /**
    * Static and shared by every instance. It outlives any activity that uses the loader.
    */
   private static Context appContext;
    /**
     * Null when no url or file was given. Every method checks it before using it.
     */
    private RequestCreator request;
    public RequestCreator getRequest() {
        return request;
    }

    public void setRequest(RequestCreator request) {
        this.request = request;
    }

     public interface ImageCallback {
        void onSuccess();
        void onError();
        void onFinally();
    }
    /**
     * The empty methods let callers override only the events they need.
     */
    public static class ImageCallbackAdapter implements ImageCallback {

        @Override
        public void onSuccess() {

        }
        @Override
        public void onError() {

        }
        @Override
        public void onFinally() {

        }
    }
    public static void init(Context appContext) {
        ImageLoader.appContext = appContext;
    }
    public static ImageLoader loadUrl(String url) {
        if(ImageLoader.appContext==null){
            throw new NullPointerException("Context may not be null");
        }
        ImageLoader img=new ImageLoader();

        // An empty or null url returns a loader with no request instead of calling Picasso.
        if(TextUtils.isEmpty(url))return img;
        img.setRequest(Picasso.with(ImageLoader.appContext).load(url));
        return img;

    }
    public static ImageLoader loadFile(File file) {
        if(ImageLoader.appContext==null){
            throw new NullPointerException("Context may not be null");
        }
        ImageLoader img=new ImageLoader();

        if(file==null)return img;
        img.setRequest(Picasso.with(ImageLoader.appContext).load(file));
        return img;

    }
    public ImageLoader into(ImageView imageView) {
        if(getRequest()!=null) {

            getRequest().into(imageView);
        }
        return this;
    }
    /**
     * Sizes are in pixels. Picasso accepts centerCrop only when a resize is set on the same chain.
     */
    public ImageLoader resize(int width, int height) {
        if(getRequest()!=null) {
            getRequest().resize(width, height);
        }
        return this;
    }
    public ImageLoader centerCrop() {
        if(getRequest()!=null) {
            getRequest().centerCrop();
        }
        return this;
    }

    public ImageLoader placeholder(int resourceId) {
        if(getRequest()!=null) {
            getRequest().placeholder(resourceId);
        }
        return this;
    }
    /**
     * Loads into Picasso's cache without a target. onFinally follows either onSuccess or
     * onError. No callback runs at all when there is no request.
     */
    public void fetch(final ImageCallback callback){
        if(getRequest()!=null) {
            // The fetch runs even when callback is null; nothing is notified in that case.
            getRequest().fetch(new Callback() {
                @Override
                public void onSuccess() {
                    if(callback!=null) {
                        callback.onSuccess();
                        callback.onFinally();
                    }
                }

                @Override
                public void onError() {
                    if(callback!=null) {
                        callback.onError();
                        callback.onFinally();
                    }
                }
            });
        }
    }
    public ImageLoader transform(Transformation transformation) {
        if(getRequest()!=null) {
            getRequest().transform(transformation);
        }
        return this;
    }
}
