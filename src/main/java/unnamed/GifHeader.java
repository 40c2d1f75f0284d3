/*
 * Collects a GIF's overall size, global color table and background, status, frame count, the
 * frames list and a currentFrame.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Library internal; only the members its callers use. */
public class GifHeader {
    public int backgroundColor;
    public int backgroundIndex;
    public GifFrame currentFrame;
    public int frameCount;
    public java.util.List frames;
    public int[] globalColorTable;
    public int globalColorTableSize;
    public boolean hasGlobalColorTable;
    public int height;
    public int status;
    public int width;
    /**
     * frames starts as an empty list, so callers can add to it and iterate it without a null
     * check. Every other field starts at 0, false or null.
     */
    public GifHeader() { frames = new java.util.ArrayList(); }
}
