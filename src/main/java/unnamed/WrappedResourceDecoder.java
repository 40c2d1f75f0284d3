/*
 * Offers three decoding paths behind one ResourceDecoder, with handles and decode both switching
 * on kind. Kind 0 asks its delegate, then passes a non-null result and the Resources to N7. Kind 1
 * decodes an android.resource Uri to a drawable and hands it, with the requested size, to
 * DrawableConverter. Any other kind runs an input stream through a pooled PassthroughStream and a
 * MarkStream into the Downsampler, then releases what it took. The three-argument constructor
 * accepts any kind; the two-argument one fixes kind 0.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayDeque;
import java.util.ArrayList;

/**
 * One decoder type with three behaviours chosen by kind. The delegate and resourceContext fields
 * are cast to a different type in each branch, so they must match kind.
 */
public final class WrappedResourceDecoder implements ResourceDecoder {

    // 0: wraps a decoder for Resources, 1: android.resource URIs, otherwise: input streams
    public final int kind;
    /**
     * Typed as Object because its real type depends on kind: Resources for 0, M7 for 1,
     * ByteArrayPool otherwise.
     */
    public final Object resourceContext;
    /**
     * A ResourceDecoder for kind 0, a ResourceDrawableDecoder for kind 1, and a Downsampler for
     * any other kind.
     */
    public final Object delegate;

    /**
     * Arguments are stored unchecked, so a delegate or context of the wrong type only fails later,
     * with a ClassCastException in decode or handles.
     */
    public WrappedResourceDecoder(Object delegate, int i, Object resourceContext) {
        this.kind = i;
        this.delegate = delegate;
        this.resourceContext = resourceContext;
    }

    @Override
    public final Resource decode(Object model, int width, int height, DecodeOptions options) throws IOException {
        switch (kind) {
            case 0:
                // A null result from the delegate is returned as null instead of being wrapped.
                Resource resource = ((ResourceDecoder) this.delegate).decode(model, width, height, options);
                // The Resources are read only after this check, so the null path never touches
                // resourceContext.
                if (resource == null) {
                    return null;
                }
                Resources resources = (Resources) this.resourceContext;
                return new N7(resources, resource);
            case 1:
                // A model that is not a Uri throws ClassCastException here rather than returning
                // null.
                Uri uri = (Uri) model;
                Resource drawableResource = ((ResourceDrawableDecoder) this.delegate).decode(uri, options);
                // A null from the drawable decoder ends the call with null before the conversion
                // step is reached.
                if (drawableResource == null) {
                    return null;
                }
                // The drawable decoder sees only the uri and options; width and height are applied
                // only in this conversion.
                return DrawableConverter.convert((M7) this.resourceContext, (Drawable) ((DrawableResource) drawableResource).get(), width, height);
            default:
                InputStream inputStream = (InputStream) model;
                BufferedStream bufferedStream;
                // Only a stream wrapped here is released afterwards
                boolean ownsStream;
                // A stream that is already buffered is used as is, so it is never wrapped twice
                // and stays with whoever created it.
                if (inputStream instanceof BufferedStream) {
                    bufferedStream = (BufferedStream) inputStream;
                    ownsStream = false;
                } else {
                    // The ByteArrayPool held in resourceContext is handed to the new wrapper.
                    bufferedStream = new BufferedStream(inputStream, (ByteArrayPool) this.resourceContext);
                    ownsStream = true;
                }
                // An instance is taken from the shared pool while holding its lock. A new one is
                // created when the pool is empty.
                ArrayDeque pool = PassthroughStream.pool;
                PassthroughStream passthroughStream;
                synchronized (pool) {
                    // ArrayDeque.poll returns null on an empty deque instead of throwing, which
                    // leads to the fallback below.
                    passthroughStream = (PassthroughStream) pool.poll();
                }
                if (passthroughStream == null) {
                    passthroughStream = new PassthroughStream();
                }
                // A pooled instance is pointed at this call's stream before use, replacing
                // whatever it held from an earlier decode.
                passthroughStream.stream = bufferedStream;
                MarkStream markStream = new MarkStream(passthroughStream);
                // The callbacks receive both the buffered stream and the passthrough instance that
                // wraps it.
                DecodeCallbacks callbacks = new DecodeCallbacks(bufferedStream, 22, passthroughStream);
                try {
                    Downsampler downsampler = (Downsampler) this.delegate;
                    // The reader combines the MarkStream with the Downsampler's parsers, which
                    // must be an ArrayList for this cast, and its byte array pool; width, height
                    // and options pass through unchanged.
                    return downsampler.decode(new StreamImageReader(markStream, (ArrayList) downsampler.parsers, downsampler.byteArrayPool), width, height, options, callbacks);
                } finally {
                    // Runs on every exit, including when decoding throws, so a stream wrapped here
                    // is always released.
                    passthroughStream.release();
                    if (ownsStream) {
                        bufferedStream.release();
                    }
                }
        }
    }

    @Override
    public final boolean handles(Object model, DecodeOptions options) throws IOException {
        switch (kind) {
            case 0:
                // Kind 0 accepts exactly what its delegate accepts.
                return ((ResourceDecoder) this.delegate).handles(model, options);
            case 1:
                // Only URIs with the android.resource scheme are accepted. This branch expects the
                // model to be a Uri.
                return "android.resource".equals(((Uri) model).getScheme());
            // The default branch only dereferences the delegate through getClass, so a null
            // delegate throws NullPointerException before true is returned.
            default:
                ((Downsampler) this.delegate).getClass();
                // Every input stream is accepted.
                return true;
        }
    }

    /**
     * This constructor always sets kind 0.
     */
    public WrappedResourceDecoder(Resources resources, ResourceDecoder delegate) {
        this.kind = 0;
        this.resourceContext = resources;
        this.delegate = delegate;
    }
}
