package netlog;

import android.content.Context;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * OkHttp interceptor that hands each request and its answer's code to the collector.
 */
public class NetworkInterceptor implements Interceptor {
    private final NetworkCollector collector;
    private final boolean enabled;

    private NetworkInterceptor(NetworkCollector collector, boolean enabled) {
        this.collector = collector;
        this.enabled = enabled;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Response response = chain.proceed(request);
        if (enabled && collector != null) {
            collector.onExchange(request.method() + " " + request.url() + " " + response.code());
        }
        return response;
    }

    public static class Builder {
        private NetworkCollector collector;
        private boolean enabled;

        public Builder(Context context) {
        }

        public Builder collector(NetworkCollector collector) {
            this.collector = collector;
            return this;
        }

        public Builder enabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        public NetworkInterceptor build() {
            return new NetworkInterceptor(collector, enabled);
        }
    }
}
