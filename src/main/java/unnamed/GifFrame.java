/*
 * Describes one GIF frame: its position and size, delay, disposal, interlacing, transparency and
 * local color table.
 */
package unnamed;

/** Library internal; only the members its callers use. */
public class GifFrame {
    public int dataStart;
    public int delay;
    public int disposal;
    public boolean hasTransparency;
    public int height;
    public boolean interlaced;
    public int[] localColorTable;
    public int transparentIndex;
    public int width;
    public int x;
    public int y;
}
