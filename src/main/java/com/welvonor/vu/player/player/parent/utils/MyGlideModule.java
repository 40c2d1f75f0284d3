/*
 * Configures Glide for the app. applyOptions sizes the in-memory and on-disk image caches.
 * registerComponents sends Glide's URL loads through an OkHttp client built on the platform's
 * default trust store. Glide calls applyOptions while building its instance and registerComponents
 * while setting up its registry, and the two methods share no state.
 */
package com.welvonor.vu.player.player.parent.utils;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.bumptech.glide.load.engine.cache.MemorySizeCalculator;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.AppGlideModule;
import com.bumptech.glide.request.RequestOptions;

import java.io.InputStream;

import java.security.KeyStore;
import java.security.SecureRandom;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;

public class MyGlideModule extends AppGlideModule {

    @Override
    public final void applyOptions(Context context, GlideBuilder builder) {
        // The calculator bases its memory cache size on one screen of bitmap pixels. That figure
        // is then halved and capped below.
        MemorySizeCalculator.Builder calculator = new MemorySizeCalculator.Builder(context);
        calculator.setMemoryCacheScreens(1.0f);
        calculator.setBitmapPoolScreens(1.0f);
        // For example, a computed 30 MB gives 15 MB, which stays under the cap. A computed 60 MB
        // gives 30 MB, which the next line cuts to 20 MB (20971520 bytes).
        int availableMemory = (int) (calculator.build().getMemoryCacheSize() * 0.5f);
        // Cap the memory cache at 20 MB
        int memoryCacheSize = Math.min(availableMemory, 20 * 1024 * 1024);
        builder.setMemoryCache(new LruResourceCache(memoryCacheSize));
        // The default options add nothing to Glide's own defaults. lock() stops this shared
        // instance itself from being changed later.
        RequestOptions options = new RequestOptions().lock();
        builder.setDefaultRequestOptions(options);
        // The disk cache holds 52428800 bytes (50 MB) in the app's internal cache directory.
        builder.setDiskCache(new InternalCacheDiskCacheFactory(context, 52428800));
    }

    @Override
    public final void registerComponents(Context context, Glide glide, Registry components) {
        OkHttpClient httpClient;
        try {
            // Create an SSL context with the platform's default trust manager
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory use the platform's default trusted certificate
            // authorities.
            tmf.init((KeyStore) null);
            X509TrustManager trustManager = null;
            // The first X509TrustManager found is used, and the same one is passed to both the SSL
            // context and OkHttp below.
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
            OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
            clientBuilder.sslSocketFactory(sslContext.getSocketFactory(), trustManager);
            httpClient = clientBuilder.build();
        } catch (Exception e) {
            // Any checked failure here is rethrown unchecked, so it surfaces during Glide's setup
            // instead of at the first image load.
            throw new RuntimeException(e);
        }

        // Use this client for Glide's network loads
        components.replace(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory(httpClient));
    }
}
