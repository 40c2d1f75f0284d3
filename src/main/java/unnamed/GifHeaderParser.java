/*
 * Walks a GIF byte stream held in data and fills header with the screen size, the global color
 * table and one GifFrame per image descriptor, recording each frame's position, color table,
 * disposal and delay but skipping its pixel data. data and header must both be set before
 * parseHeader. Reads made through readByte, readBlock and readColorTable set header.status to 1
 * instead of throwing, and later steps check isError, so a truncated stream yields a partial
 * header flagged as an error. The 16-bit fields are read with getShort and follow whatever byte
 * order the buffer carries. block and blockSize are scratch space shared by readBlock and the
 * application-extension parsing.
 */
package unnamed;

import android.util.Log;

import java.nio.Buffer;
import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;

public final class GifHeaderParser {
    public ByteBuffer data;
    public GifHeader header;
    /**
     * A block's length is stored in one byte, so 256 bytes hold any block of up to 255 bytes.
     */
    public final byte[] block = new byte[256];
    public int blockSize = 0;

    public final boolean isError() {
        // Any nonzero status counts as an error, and parsing stops at the next check.
        return this.header.status != 0;
    }

    public final GifHeader parseHeader() {
        if (this.data == null) {
            throw new IllegalStateException("You must call setData() before parseHeader()");
        }
        if (this.isError()) {
            return this.header;
        }
        StringBuilder signature = new StringBuilder();
        // The six bytes are the signature and version, but only the first three are checked.
        for (int i = 0; i < 6; i++) {
            signature.append((char) this.readByte());
        }
        if (!signature.toString().startsWith("GIF")) {
            this.header.status = 1;
        } else {
            // Logical screen descriptor
            this.header.width = this.data.getShort();
            this.header.height = this.data.getShort();
            int packed = this.readByte();
            this.header.hasGlobalColorTable = (packed & 0x80) != 0;
            // The low three bits give the table size as a power of two: bits 7 give 2^8 = 256
            // entries, bits 0 give 2.
            this.header.globalColorTableSize = (int) Math.pow(2.0, (packed & 7) + 1);
            this.header.backgroundIndex = this.readByte();
            // Pixel aspect ratio, not kept
            this.readByte();
            if (this.header.hasGlobalColorTable && !this.isError()) {
                this.header.globalColorTable = this.readColorTable(this.header.globalColorTableSize);
                if (!this.isError()) {
                    // backgroundIndex is at most 255, and readColorTable always allocates 256
                    // entries, so this lookup stays in bounds even for a small table.
                    this.header.backgroundColor = this.header.globalColorTable[this.header.backgroundIndex];
                }
            }
        }

        if (!this.isError()) {
            boolean done = false;
            while (!done && !this.isError() && this.header.frameCount <= Integer.MAX_VALUE) {
                int code = this.readByte();
                // 33, 44 and 59 are the GIF extension introducer, image separator and trailer
                // bytes (0x21, 0x2C, 0x3B).
                if (code != 33) {
                    if (code != 44) {
                        if (code != 59) {
                            // An unknown block byte sets an error, and the loop then ends because
                            // its condition checks isError.
                            this.header.status = 1;
                            continue;
                        }
                        // Trailer
                        done = true;
                        continue;
                    }
                    // Image descriptor
                    if (this.header.currentFrame == null) {
                        this.header.currentFrame = new GifFrame();
                    }
                    // Fields set by an earlier graphic control extension stay on currentFrame, and
                    // the descriptor's geometry is added to that same object.
                    this.header.currentFrame.x = this.data.getShort();
                    this.header.currentFrame.y = this.data.getShort();
                    this.header.currentFrame.width = this.data.getShort();
                    this.header.currentFrame.height = this.data.getShort();
                    int packed = this.readByte();
                    boolean hasLocalColorTable = (packed & 0x80) != 0;
                    int localColorTableSize = (int) Math.pow(2.0, (packed & 7) + 1);
                    GifFrame frame = this.header.currentFrame;
                    frame.interlaced = (packed & 0x40) != 0;
                    if (hasLocalColorTable) {
                        frame.localColorTable = this.readColorTable(localColorTableSize);
                    } else {
                        frame.localColorTable = null;
                    }
                    // dataStart is the position of the LZW minimum code size byte, just before the
                    // image data that is skipped.
                    this.header.currentFrame.dataStart = this.data.position();
                    // LZW minimum code size, then the image data is skipped
                    this.readByte();
                    this.skipBlock();
                    if (this.isError()) {
                        continue;
                    }
                    // A frame is counted and added only when its data was skipped without an
                    // error.
                    this.header.frameCount++;
                    this.header.frames.add(this.header.currentFrame);
                    continue;
                }

                // Extension block
                int label = this.readByte();
                // Labels 1, 249, 254 and 255 are the plain text, graphic control, comment and
                // application extensions (0xF9, 0xFE, 0xFF).
                if (label == 1) {
                    this.skipBlock();
                } else if (label == 249) {
                    // Graphic control extension
                    this.header.currentFrame = new GifFrame();
                    // This byte is the block size, which is not checked.
                    this.readByte();
                    int packed = this.readByte();
                    GifFrame frame = this.header.currentFrame;
                    // Disposal sits in bits 2 to 4, and 0 is stored as 1. For example, packed 0x09
                    // gives disposal (0x09 & 0x1c) >> 2 = 2 and sets transparency from bit 0.
                    if ((frame.disposal = (packed & 0x1c) >> 2) == 0) {
                        frame.disposal = 1;
                    }
                    frame.hasTransparency = (packed & 1) != 0;
                    short delay = this.data.getShort();
                    // The delay is in hundredths of a second, and values under 2 become 10; delay
                    // 5 is stored as 50 ms and delay 0 as 100 ms.
                    if (delay < 2) {
                        delay = 10;
                    }
                    this.header.currentFrame.delay = delay * 10;
                    this.header.currentFrame.transparentIndex = this.readByte();
                    // Consumes the zero-length block terminator that ends this extension.
                    this.readByte();
                } else if (label == 254) {
                    this.skipBlock();
                } else if (label == 255) {
                    // Application extension
                    this.readBlock();
                    StringBuilder appId = new StringBuilder();
                    for (int i = 0; i < 11; i++) {
                        // The first 11 bytes of the block hold the application identifier compared
                        // below.
                        appId.append((char) this.block[i]);
                    }
                    if (appId.toString().equals("NETSCAPE2.0")) {
                        // Sub-blocks are read until the zero-length terminator or an error.
                        do {
                            this.readBlock();
                            if (this.block[0] == 1) {
                                // Loop count sub-block; the value is not kept
                                int loopCount = this.block[1] & 255 | (this.block[2] & 255) << 8;
                            }
                        } while (this.blockSize > 0 && !this.isError());
                    } else {
                        this.skipBlock();
                    }
                } else {
                    this.skipBlock();
                }
            }

            if (this.header.frameCount < 0) {
                this.header.status = 1;
            }
        }
        return this.header;
    }

    public final int readByte() {
        int value;
        try {
            // Masking with 255 turns the signed byte into 0 to 255. On underflow the method
            // returns 0 and sets the error status.
            value = this.data.get() & 255;
        } catch (Exception e) {
            this.header.status = 1;
            value = 0;
        }

        return value;
    }

    public final void readBlock() {
        // The length byte is read first; a length of 0 leaves the block unread and blockSize at 0,
        // which ends the sub-block loop in parseHeader.
        if ((this.blockSize = this.readByte()) > 0) {
            int count = 0;
            try {
                while (count < this.blockSize) {
                    int remaining = this.blockSize - count;
                    // The first pass asks for all remaining bytes at once, so the loop either
                    // fills the block in one call or throws into the catch below.
                    this.data.get(this.block, count, remaining);
                    count += remaining;
                }
            } catch (Exception e) {
                Log.isLoggable("GifHeaderParser", Log.DEBUG);
                this.header.status = 1;
            }
        }
    }

    public final int[] readColorTable(int size) {
        // Each entry takes three bytes, in red, green, blue order.
        byte[] raw = new byte[3 * size];
        int[] table = null;
        try {
            this.data.get(raw);
            // Always 256 entries, whatever size is, so any byte-sized index is in bounds; the
            // method returns null when the bytes run out.
            table = new int[256];
            int index = 0;
            for (int i = 0; i < size; i++) {
                int red = raw[index] & 255;
                int green = raw[index + 1] & 255;
                int blue = raw[index + 2] & 255;
                index += 3;
                // Packs an opaque ARGB value: red 0x12, green 0x34 and blue 0x56 give 0xFF123456.
                table[i] = green << 8 | (red << 16 | 0xff000000) | blue;
            }
        } catch (BufferUnderflowException e) {
            Log.isLoggable("GifHeaderParser", Log.DEBUG);
            this.header.status = 1;
        }
        return table;
    }

    public final void skipBlock() {
        int size;
        do {
            size = this.readByte();
            // The jump is clamped to the limit so a size that overruns the data cannot move past
            // the end. Once the data is exhausted, readByte returns 0 and the loop stops.
            int newPosition = Math.min(this.data.position() + size, this.data.limit());
            ((Buffer) this.data).position(newPosition);
        } while (size > 0);
    }
}
