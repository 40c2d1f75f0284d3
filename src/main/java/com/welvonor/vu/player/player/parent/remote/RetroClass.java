package com.welvonor.vu.player.player.parent.remote;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import unnamed.GsonConverter;
import unnamed.HeaderInterceptor;
import unnamed.HttpClient;
import unnamed.HttpClientBuilder;
import unnamed.ResponseConverter;
import unnamed.RetrofitBuilder;
import unnamed.RetrofitClient;
import unnamed.TimeoutHelper;

/**
 * Every getAPIService call builds a new client, Gson and converter list. Nothing is cached per
 * base URL.
 */
public class RetroClass {

    public static APIService getAPIService(String url) {
        return (APIService) getRetrofitInstance(url).createService();
    }

    private static RetrofitClient getRetrofitInstance(String baseUrl) {

        // Lenient Gson accepts loosely formed JSON instead of failing the call.
        final Gson gson = new GsonBuilder()
                .setLenient()
                .create();

        final HeaderInterceptor headerInterceptor = new HeaderInterceptor(2);

        final HttpClientBuilder httpClientBuilder = new HttpClientBuilder();
        final TimeUnit unit = TimeUnit.SECONDS;

        final RetrofitBuilder retrofitBuilder = new RetrofitBuilder(5);
        retrofitBuilder.baseUrl(baseUrl);

        // Connect, write and read each allow 100 seconds, so one slow call can block for minutes
        // in total.
        httpClientBuilder.connectTimeout = TimeoutHelper.checkDuration(100L, unit);
        httpClientBuilder.writeTimeout = TimeoutHelper.checkDuration(100L, unit);
        httpClientBuilder.readTimeout = TimeoutHelper.checkDuration(100L, unit);
        httpClientBuilder.interceptors.add(headerInterceptor);

        retrofitBuilder.callFactory = new HttpClient(httpClientBuilder);

        ArrayList converterFactories = (ArrayList) retrofitBuilder.converterFactories;
        // Retrofit uses the first converter factory that accepts a type. This one is therefore
        // tried before Gson.
        converterFactories.add(new ResponseConverter(1));
        if (gson == null) {
            throw new NullPointerException("gson == null");
        }
        converterFactories.add(new GsonConverter(gson));

        return retrofitBuilder.build();
    }
}
