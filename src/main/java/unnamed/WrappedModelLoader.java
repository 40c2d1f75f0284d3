package unnamed;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayDeque;
import java.util.ArrayList;

/**
 * One loader type with three behaviours chosen by kind. The delegate and resourceContext fields
 * are cast to a different type in each branch, so they must match kind.
 */
public final class WrappedModelLoader implements lM {

    // 0: wraps a decoder for Resources, 1: android.resource URIs, otherwise: input streams
    public final int kind;
    public final Object resourceContext;
    public final Object delegate;

    public WrappedModelLoader(Object delegate, int i, Object resourceContext) {
        this.kind = i;
        this.delegate = delegate;
        this.resourceContext = resourceContext;
    }

    @Override
    public final hM a(Object model, int width, int height, pE options) throws IOException {
        switch (kind) {
            case 0:
                // A null result from the delegate is returned as null instead of being wrapped.
                hM resource = ((lM) this.delegate).a(model, width, height, options);
                if (resource == null) {
                    return null;
                }
                Resources resources = (Resources) this.resourceContext;
                return new N7(resources, resource);
            case 1:
                Uri uri = (Uri) model;
                hM drawableResource = ((nM) this.delegate).c(uri, options);
                if (drawableResource == null) {
                    return null;
                }
                return l10.n((M7) this.resourceContext, (Drawable) ((DrawableResource) drawableResource).get(), width, height);
            default:
                InputStream inputStream = (InputStream) model;
                nK bufferedStream;
                // Only a stream wrapped here is released afterwards
                boolean ownsStream;
                if (inputStream instanceof nK) {
                    bufferedStream = (nK) inputStream;
                    ownsStream = false;
                } else {
                    bufferedStream = new nK(inputStream, (Tx) this.resourceContext);
                    ownsStream = true;
                }
                // An instance is taken from the shared pool while holding its lock. A new one is
                // created when the pool is empty.
                ArrayDeque pool = el.g;
                el passthroughStream;
                synchronized (pool) {
                    passthroughStream = (el) pool.poll();
                }
                if (passthroughStream == null) {
                    passthroughStream = new el();
                }
                passthroughStream.e = bufferedStream;
                qy markStream = new qy(passthroughStream);
                Lq callbacks = new Lq(bufferedStream, 22, passthroughStream);
                try {
                    Downsampler downsampler = (Downsampler) this.delegate;
                    return downsampler.decode(new l5(markStream, (ArrayList) downsampler.parsers, downsampler.byteArrayPool), width, height, options, callbacks);
                } finally {
                    // Runs on every exit, including when decoding throws, so a stream wrapped here
                    // is always released.
                    passthroughStream.c();
                    if (ownsStream) {
                        bufferedStream.g();
                    }
                }
        }
    }

    @Override
    public final boolean b(Object model, pE options) throws IOException {
        switch (kind) {
            case 0:
                return ((lM) this.delegate).b(model, options);
            case 1:
                // Only URIs with the android.resource scheme are accepted. This branch expects the
                // model to be a Uri.
                return "android.resource".equals(((Uri) model).getScheme());
            default:
                ((Downsampler) this.delegate).getClass();
                // Every input stream is accepted.
                return true;
        }
    }

    /**
     * This constructor always sets kind 0.
     */
    public WrappedModelLoader(Resources resources, lM delegate) {
        this.kind = 0;
        this.resourceContext = resources;
        this.delegate = delegate;
    }
}
