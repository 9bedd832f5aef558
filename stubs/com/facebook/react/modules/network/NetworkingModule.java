// Stand-in for React Native's NetworkingModule: keeps the builder hook for its OkHttp client.
package com.facebook.react.modules.network;

import okhttp3.OkHttpClient;

public class NetworkingModule {
    private static CustomClientBuilder customClientBuilder;

    public interface CustomClientBuilder {
        void apply(OkHttpClient.Builder builder);
    }

    public static void setCustomClientBuilder(CustomClientBuilder builder) {
        customClientBuilder = builder;
    }

    /** The client React Native's fetch would use. */
    public static OkHttpClient createClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        if (customClientBuilder != null) customClientBuilder.apply(builder);
        return builder.build();
    }
}
