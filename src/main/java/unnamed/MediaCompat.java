/*
 * Static one-line wrappers over Android media and window-inset APIs: reading from a MediaParser
 * input reader and its length, building WindowInsetsAnimation objects and bounds, and enabling one
 * MediaParser parameter. Each call goes straight to the framework, so callers must run on an API
 * level that has these classes.
 */
package unnamed;

import android.graphics.Insets;
import android.media.MediaParser;
import android.view.WindowInsetsAnimation;
import android.view.animation.Interpolator;

public abstract class MediaCompat {

    public static int readFromReader(MediaParser.InputReader inputReader, byte[] buffer, int buffOffset, int buffLength) throws java.io.IOException {
        return inputReader.read(buffer, buffOffset, buffLength);
    }

    public static long readerLength(MediaParser.InputReader inputReader) {
        return inputReader.getLength();
    }

    public static MediaParser.InputReader asReader(Object obj) {
        // Unchecked cast; any other object throws ClassCastException.
        return (MediaParser.InputReader) obj;
    }

    public static WindowInsetsAnimation.Bounds createBounds(Insets lowerBound, Insets upperBound) {
        return new WindowInsetsAnimation.Bounds(lowerBound, upperBound);
    }

    public static WindowInsetsAnimation createAnimation(int typeMask, Interpolator interpolator, long durationMillis) {
        return new WindowInsetsAnimation(typeMask, interpolator, durationMillis);
    }

    public static void noop() {
    }

    public static void ignoreAacStream(MediaParser mediaParser) {
        // The value is the boxed Boolean.TRUE because setParameter takes an Object value.
        mediaParser.setParameter("android.media.mediaparser.ts.ignoreAacStream", Boolean.TRUE);
    }
}
