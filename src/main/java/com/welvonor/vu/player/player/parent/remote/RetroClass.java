/*
 * Builds a Retrofit implementation of APIService for a base URL. Its OkHttp client passes every
 * request through a HeaderInterceptor and allows 100 seconds each to connect, write and read. Each
 * call builds a new client and Retrofit instance, so nothing is shared between calls.
 */
package com.welvonor.vu.player.player.parent.remote;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import unnamed.HeaderInterceptor;
import unnamed.ResponseConverter;

public class RetroClass {

    /**
     * Retrofit rejects a base URL it cannot parse or one whose path does not end in a slash, so
     * such a url throws here.
     */
    public static APIService getAPIService(String url) {
        return getRetrofitInstance(url).create(APIService.class);
    }

    private static Retrofit getRetrofitInstance(String baseUrl) {

        final Gson gson = new GsonBuilder()
                .setLenient()
                .create();

        final HeaderInterceptor headerInterceptor = new HeaderInterceptor(2);

        final OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder();
        final TimeUnit unit = TimeUnit.SECONDS;

        final Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        retrofitBuilder.baseUrl(baseUrl);

        httpClientBuilder.connectTimeout(100L, unit);
        httpClientBuilder.writeTimeout(100L, unit);
        httpClientBuilder.readTimeout(100L, unit);
        httpClientBuilder.interceptors().add(headerInterceptor);

        retrofitBuilder.client(httpClientBuilder.build());
        // Responses reach the callbacks on the main thread, as Retrofit does on Android.
        retrofitBuilder.callbackExecutor(new android.os.Handler(android.os.Looper.getMainLooper())::post);

        ArrayList converterFactories = (ArrayList) retrofitBuilder.converterFactories();
        // Converter factories are tried in the order added. ResponseConverter therefore gets first
        // chance at every reply, and Gson, set lenient to accept loosely formed JSON, handles
        // whatever it declines.
        converterFactories.add(new ResponseConverter(1));
        if (gson == null) {
            throw new NullPointerException("gson == null");
        }
        converterFactories.add(GsonConverterFactory.create(gson));

        return retrofitBuilder.build();
    }
}
