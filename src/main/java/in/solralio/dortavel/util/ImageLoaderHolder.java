package in.solralio.dortavel.util;

import android.widget.ImageView;

import com.squareup.picasso.Transformation;

import java.io.File;

/**
 * Holds the fluent image loader some screens use: the app's {@link in.solralio.dortavel.util.helper.ImageLoader}
 * (Picasso) under the names placeholder/into/transform/fetch.
 */
public final class ImageLoaderHolder {
    private ImageLoaderHolder() {
    }

    public static final class ImageLoader {
        private final in.solralio.dortavel.util.helper.ImageLoader loader;

        /**
         * Told when a fetch starts and when it finishes.
         */
        public interface Callback {
            void onSuccess();

            void onError();

            void onLoadStarted();
        }

        public abstract static class ImageCallback implements Callback {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError() {
            }

            @Override
            public void onLoadStarted() {
            }
        }

        private ImageLoader(in.solralio.dortavel.util.helper.ImageLoader loader) {
            this.loader = loader;
        }

        public static ImageLoader loadUrl(String url) {
            return new ImageLoader(in.solralio.dortavel.util.helper.ImageLoader.loadUrl(url));
        }

        public static ImageLoader loadFile(File file) {
            return new ImageLoader(in.solralio.dortavel.util.helper.ImageLoader.loadFile(file));
        }

        public ImageLoader placeholder(int resourceId) {
            loader.placeholder(resourceId);
            return this;
        }

        public ImageLoader transform(Transformation transformation) {
            loader.transform(transformation);
            return this;
        }

        public ImageLoader into(ImageView imageView) {
            loader.into(imageView);
            return this;
        }

        public void fetch(final Callback callback) {
            if (callback != null) {
                callback.onLoadStarted();
            }
            loader.fetch(new in.solralio.dortavel.util.helper.ImageLoader.ImageCallbackAdapter() {
                @Override
                public void onSuccess() {
                    if (callback != null) {
                        callback.onSuccess();
                    }
                }

                @Override
                public void onError() {
                    if (callback != null) {
                        callback.onError();
                    }
                }
            });
        }
    }
}
