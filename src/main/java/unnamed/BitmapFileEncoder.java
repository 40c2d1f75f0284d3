/*
 * Writes a bitmap, unwrapped from the resource passed in, to a file. Unless the format option is
 * set, it uses PNG when the bitmap has alpha and JPEG otherwise. Quality comes from an option that
 * defaults to 90. Output goes through a pooled buffered stream when a byte-array pool is supplied.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.SystemClock;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Objects;

public final class BitmapFileEncoder implements FileEncoder {

    public static final EncodeOption COMPRESSION_FORMAT;

    public static final EncodeOption COMPRESSION_QUALITY;

    public final ByteArrayPool arrayPool;

    static {
        // The quality option has a default of 90, so unboxing it in encode does not meet a missing
        // value.
        COMPRESSION_QUALITY = EncodeOption.create(90, "com.bumptech.glide.load.resource.bitmap.BitmapEncoder.CompressionQuality");
        // The format option has no default, so an unset value reaches encode as null and the
        // format is chosen from the bitmap's alpha.
        COMPRESSION_FORMAT = new EncodeOption("com.bumptech.glide.load.resource.bitmap.BitmapEncoder.CompressionFormat", null, EncodeOption.DEFAULT_UPDATER);
    }

    /**
     * The pool may be null, in which case the file stream is written directly.
     */
    public BitmapFileEncoder(ByteArrayPool byteArrayPool) {
        this.arrayPool = byteArrayPool;
    }

    @Override
    public final boolean encode(Object resource, File file, EncodeOptions encodeOptions) {
        Bitmap bitmap = (Bitmap) ((Listener) resource).get();
        Bitmap.CompressFormat compressFormat = (Bitmap.CompressFormat) encodeOptions.get(COMPRESSION_FORMAT);
        if (compressFormat == null) {
            if (bitmap.hasAlpha()) {
                compressFormat = Bitmap.CompressFormat.PNG;
            } else {
                compressFormat = Bitmap.CompressFormat.JPEG;
            }
        }
        bitmap.getWidth();
        bitmap.getHeight();
        SystemClock.elapsedRealtimeNanos();
        int quality = (Integer) encodeOptions.get(COMPRESSION_QUALITY);
        boolean compress = false;
        OutputStream outputStream = null;
        try {
            // Opening the file can throw, so failure to create it also ends in a false result.
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            ByteArrayPool byteArrayPool = this.arrayPool;
            if (byteArrayPool != null) {
                outputStream = new PooledBufferedOutputStream(fileOutputStream, byteArrayPool);
            } else {
                outputStream = fileOutputStream;
            }
            bitmap.compress(compressFormat, quality, outputStream);
            // Closing here flushes any buffered bytes inside the try, so a failed final write is
            // caught and reported as false. The finally block closes the stream when an exception
            // skipped this line.
            outputStream.close();
            // Success is reported only when compressing and closing finish without an IOException.
            compress = true;
        } catch (IOException unused) {
            Log.isLoggable("BitmapEncoder", Log.DEBUG);
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException unused2) {
                }
            }
        }
        if (Log.isLoggable("BitmapEncoder", Log.VERBOSE)) {
            Objects.toString(compressFormat);
            Bitmaps.getBitmapSize(bitmap);
            SystemClock.elapsedRealtimeNanos();
            Objects.toString(encodeOptions.get(COMPRESSION_FORMAT));
            bitmap.hasAlpha();
        }
        return compress;
    }

    @Override
    public final int getEncodeStrategy(EncodeOptions encodeOptions) {
        return 2;
    }
}
