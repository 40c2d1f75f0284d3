package com.welvonor.vu.player.player.parent.utils;

import android.content.Context;

import com.bumptech.glide.Glide;

import java.security.KeyStore;
import java.security.SecureRandom;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import unnamed.BaseGlideModule;
import unnamed.Cache2;
import unnamed.ComponentRegistry;
import unnamed.GlideSettings;
import unnamed.HttpClient;
import unnamed.HttpClientBuilder;
import unnamed.HttpLoaderFactory;
import unnamed.InternalDiskCacheFactory;
import unnamed.LruMemoryCache;
import unnamed.MemoryBudget;
import unnamed.MemoryBudgetBuilder;
import unnamed.TaggedDelegate;

/**
 * Sizes Glide's memory and disk caches and routes its network loads through an HTTP client built
 * with the platform's default trust store.
 */
public class MyGlideModule extends BaseGlideModule {

    @Override
    public final void applyOptions(Context context, GlideSettings builder) {
        MemoryBudgetBuilder calculator = new MemoryBudgetBuilder(context);
        calculator.memoryCacheScreens = 1.0f;
        calculator.bitmapPoolScreens = 1.0f;
        // Half of a one-screen memory budget, so a 40 MB budget gives 20 MB and a 30 MB budget
        // gives 15 MB.
        int availableMemory = (int) (new MemoryBudget(calculator).memoryCacheSize * 0.5f);
        // Cap the memory cache at 20 MB
        int memoryCacheSize = Math.min(availableMemory, 20 * 1024 * 1024);
        builder.memoryCache = new LruMemoryCache(memoryCacheSize);
        Cache2 options = (Cache2) new Cache2().lock();
        builder.defaultOptionsFactory = new TaggedDelegate(7, options);
        // 52428800 bytes is 50 * 1024 * 1024, a 50 MB disk cache.
        builder.diskCacheFactory = new InternalDiskCacheFactory(52428800, context);
    }

    @Override
    public final void registerComponents(Context context, Glide glide, ComponentRegistry components) {
        HttpClient httpClient;
        try {
            // Create an SSL context with the platform's default trust manager
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // Passing a null KeyStore makes the factory use the platform's default trust store.
            tmf.init((KeyStore) null);
            X509TrustManager trustManager = null;
            // The first X509TrustManager found is used, because the client builder takes one
            // alongside the socket factory.
            for (TrustManager tm : tmf.getTrustManagers()) {
                if (tm instanceof X509TrustManager) {
                    trustManager = (X509TrustManager) tm;
                    break;
                }
            }
            if (trustManager == null) {
                throw new IllegalStateException("No X509TrustManager available");
            }
            SSLContext sslContext = SSLContext.getInstance("SSL");
            sslContext.init(null, new TrustManager[] { trustManager }, new SecureRandom());

            // Configure the HTTP client with the SSL factory created above
            HttpClientBuilder clientBuilder = new HttpClientBuilder();
            clientBuilder.sslSocketFactory(sslContext.getSocketFactory(), trustManager);
            httpClient = new HttpClient(clientBuilder);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }

        // Use this client for Glide's network loads
        components.register(new HttpLoaderFactory(httpClient));
    }
}
