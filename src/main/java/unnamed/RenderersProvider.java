/*
 * Builds a DefaultRenderersFactory for the players from a context and one flag.
 */
package unnamed;

import android.content.Context;

import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.RenderersFactory;

/**
 * The players' renderers; with preferExtensions, extension decoders come before the platform
 * ones.
 */
public final class RenderersProvider {

    public static RenderersFactory createRenderersFactory(Context context, boolean preferExtensions) {
        // Extension renderers are enabled either way; false keeps them but tries the platform
        // decoders first.
        return new DefaultRenderersFactory(context).setExtensionRendererMode(preferExtensions
                ? DefaultRenderersFactory.EXTENSION_RENDERER_MODE_PREFER : DefaultRenderersFactory.EXTENSION_RENDERER_MODE_ON);
    }
}
