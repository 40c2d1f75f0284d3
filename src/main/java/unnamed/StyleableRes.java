/*
 * Four int fields set to 0 or 1, two left at Java's default 0, beside two int arrays holding two
 * integers each.
 */
package unnamed;

public abstract class StyleableRes {

    public static int GifTextureView_gifSource;

    public static int GifTextureView_isOpaque = 1;

    public static int GifView_freezesAnimation;

    public static int GifView_loopCount = 1;

    public static int[] GifTextureView = new int[]{
            2130969159,
            2130969282,
    };

    public static int[] GifView = new int[]{
            2130969156,
            2130969428,
    };
}
