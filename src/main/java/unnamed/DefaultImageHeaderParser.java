package unnamed;

import android.util.Log;


import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;

public final class DefaultImageHeaderParser implements ImageHeaderParser {
    public static final byte[] EXIF_MAGIC_NUMBER = "Exif\u0000\u0000".getBytes(Charset.forName("UTF-8"));

    public static final int[] BYTES_PER_FORMAT = {0, 1, 1, 2, 4, 8, 1, 1, 2, 4, 8, 4, 8};

    public static int readOrientation(InputReader reader, ByteArrayPool byteArrayPool) throws IOException {
        int magicNumber;
        try {
            magicNumber = reader.readUnsignedShort();
            // JPEG marker, or TIFF byte order marks
            if ((magicNumber & 0xFFD8) != 0xFFD8 && magicNumber != 0x4D4D /* big endian */ && magicNumber != 0x4949 /* little endian */) {
                Log.isLoggable("DfltImageHeaderParser", Log.DEBUG);
                return -1;
            } else {
                int exifSegmentLength = moveToExifSegmentAndGetLength(reader);
                if (exifSegmentLength == -1) {
                    Log.isLoggable("DfltImageHeaderParser", Log.DEBUG);
                    return -1;
                } else {

                    byte[] exifData = (byte[]) byteArrayPool.get(exifSegmentLength, byte[].class);
                    int result;
                    try {
                        result = readExifOrientation(reader, exifData, exifSegmentLength);
                    } finally {
                        byteArrayPool.put(exifData);
                    }
                    return result;
                }
            }

        } catch (ReaderException e) {
            return -1;
        }
    }

    public static ImageType readType(final InputReader reader) throws IOException {
        try {
            final int magicNumber = reader.readUnsignedShort();

            // JPEG marker
            if (magicNumber == 0xFFD8) {
                return ImageType.JPEG;
            }

            // GIF header
            final int firstThreeBytes = (magicNumber << 8) | reader.readByte();
            if (firstThreeBytes == 0x474946) {
                return ImageType.GIF;
            }

            // PNG marker
            final int firstFourBytes = (firstThreeBytes << 8) | reader.readByte();
            if (firstFourBytes == 0x89504E47) {
                // Skip header plus chunk size
                reader.skip(21);
                try {
                    final int colorType = reader.readByte();
                    return colorType >= 3 ? ImageType.PNG_A : ImageType.PNG;
                } catch (ReaderException e) {
                    return ImageType.PNG;
                }
            }

            // Not RIFF, so look for an "ftyp" box (AVIF); the first four bytes are then its size
            if (firstFourBytes != 0x52494646) {
                if ((reader.readUnsignedShort() << 16 | reader.readUnsignedShort()) != 0x66747970) {
                    return ImageType.UNKNOWN;
                }
                final int majorBrand = reader.readUnsignedShort() << 16 | reader.readUnsignedShort();
                if (majorBrand == 0x61766973) {
                    return ImageType.ANIMATED_AVIF;
                }
                boolean isAvif = majorBrand == 0x61766966;
                // Minor version
                reader.skip(4);
                // Compatible brands fill the rest of the box, at most five are checked
                int brandBytes = firstFourBytes - 16;
                if (brandBytes % 4 == 0) {
                    for (int i = 0; i < 5 && brandBytes > 0; i++, brandBytes -= 4) {
                        int brand = reader.readUnsignedShort() << 16 | reader.readUnsignedShort();
                        if (brand == 0x61766973) {
                            return ImageType.ANIMATED_AVIF;
                        }
                        if (brand == 0x61766966) {
                            isAvif = true;
                        }
                    }
                }
                return isAvif ? ImageType.AVIF : ImageType.UNKNOWN;
            }
            // Each chunk is tagged by an ASCII string.

            // ChunkHeader size
            reader.skip(4);

            // "WEBP"
            final int thirdFourBytes = reader.readUnsignedShort() << 16 | reader.readUnsignedShort();
            if (thirdFourBytes != 0x57454250) {
                return ImageType.UNKNOWN;
            }

            // Chunk type
            final int fourthFourBytes = reader.readUnsignedShort() << 16 | reader.readUnsignedShort();
            if ((fourthFourBytes & 0xFFFFFF00) != 0x56503800) {
                return ImageType.UNKNOWN;
            }

            if ((fourthFourBytes & 0x000000FF) == 0x58) {
                // densely packed type - VP8X
                // ChunkHeader Size
                reader.skip(4);

                final short flags = reader.readByte();
                if ((flags & 0x2) != 0) {
                    return ImageType.ANIMATED_WEBP;
                }

                return (flags & 0x10) != 0 ? ImageType.WEBP_A : ImageType.WEBP;
            } else if ((fourthFourBytes & 0x000000FF) == 0x4C) {
                // loose type - VP8L
                // ChunkHeader Size and 0x2F Signature
                reader.skip(4);
                // WebP Lossless has alpha flag at 4th bit and 3 bits of version
                final short vp8lBytes = reader.readByte();

                return (vp8lBytes & 0x8) != 0 ? ImageType.WEBP_A : ImageType.WEBP;
            }
            // lossy type - VP8
            return ImageType.WEBP;
        } catch (ReaderException e) {
            return ImageType.UNKNOWN;
        }
    }

    @Override
    public final ImageType getType(InputStream is) throws IOException {
        Preconditions.checkNotNull(is, "Argument must not be null");
        return readType(new StreamInputReader(24, is));
    }

    @Override
    public final ImageType getType(ByteBuffer byteBuffer) throws IOException {
        Preconditions.checkNotNull(byteBuffer, "Argument must not be null");
        return readType(new BufferReader(byteBuffer, 1));
    }

    @Override
    public final int getOrientation(InputStream is, ByteArrayPool byteArrayPool) throws IOException {
        Preconditions.checkNotNull(is, "Argument must not be null");
        InputReader reader = new StreamInputReader(24, is);
        Preconditions.checkNotNull(byteArrayPool, "Argument must not be null");
        return readOrientation(reader, byteArrayPool);
    }

    @Override
    public final int getOrientation(ByteBuffer byteBuffer, ByteArrayPool byteArrayPool) throws IOException {
        Preconditions.checkNotNull(byteBuffer, "Argument must not be null");
        InputReader reader = new BufferReader(byteBuffer, 1);
        Preconditions.checkNotNull(byteArrayPool, "Argument must not be null");
        return readOrientation(reader, byteArrayPool);
    }

    private static int moveToExifSegmentAndGetLength(InputReader reader) throws IOException {
        short segmentId;
        short segmentType;
        int segmentLength;
        while (true) {
            segmentId = reader.readByte();
            if (segmentId != 0xFF) {
                Log.isLoggable("DfltImageHeaderParser", Log.DEBUG);
                return -1;
            }
            segmentType = reader.readByte();
            if (segmentType == 0xDA /* starts a scan of compressed data */) {
                return -1;
            }
            if (segmentType == 0xD9 /* end of image */) {
                Log.isLoggable("DfltImageHeaderParser", Log.DEBUG);
                return -1;
            }
            segmentLength = reader.readUnsignedShort() - 2;
            if (segmentType == 0xE1 /* exif segment type */) {
                return segmentLength;
            }
            long skipped = reader.skip(segmentLength);
            if (skipped != segmentLength) {
                Log.isLoggable("DfltImageHeaderParser", Log.DEBUG);
                return -1;
            }
        }
    }

    public static int readExifOrientation(InputReader reader, byte[] tmp, int exifSegmentLength) throws IOException {
        int read = reader.read(tmp, exifSegmentLength);
        if (read != exifSegmentLength) {
            Log.isLoggable("DfltImageHeaderParser", Log.DEBUG);
            return -1;
        }

        boolean matches = tmp != null && exifSegmentLength > EXIF_MAGIC_NUMBER.length;
        for (int i = 0; matches && i < EXIF_MAGIC_NUMBER.length; i++) {
            if (tmp[i] != EXIF_MAGIC_NUMBER[i]) {
                matches = false;
            }
        }
        if (!matches) {
            Log.isLoggable("DfltImageHeaderParser", Log.DEBUG);
            return -1;
        }

        BufferReader segmentData = new BufferReader(tmp, exifSegmentLength);


        final ByteOrder byteOrder;
        short magicNumber = segmentData.getShort(6);
        switch (magicNumber) {
            case 0x4D4D: {
                /* Big Endian */
                byteOrder = ByteOrder.BIG_ENDIAN;
                break;
            }
            case 0x4949: {
                /* Little Endian */
                byteOrder = ByteOrder.LITTLE_ENDIAN;
                break;
            }
            default: {
                Log.isLoggable("DfltImageHeaderParser", Log.DEBUG);
                byteOrder = ByteOrder.BIG_ENDIAN;
            }
        }
        ByteBuffer buffer = segmentData.buffer;
        buffer.order(byteOrder);

        // Offset of the first IFD, read only if four bytes are available at offset 10
        final int firstIfdOffset;
        if (buffer.remaining() - 10 >= 4) {
            firstIfdOffset = buffer.getInt(10);
        } else {
            firstIfdOffset = -1;
        }

        int tagCount = segmentData.getShort(firstIfdOffset + 6);
        for (int i = 0; i < tagCount; i++) {
            // IFD entries are 12 bytes each; 274 is the orientation tag
            int tagOffset = i * 12 + (firstIfdOffset + 8);
            int tagType = segmentData.getShort(tagOffset);
            if (tagType != 274) {
                continue;
            }

            int formatCode = segmentData.getShort(tagOffset + 2);
            if (formatCode < 1 || formatCode > 12) {
                Log.isLoggable("DfltImageHeaderParser", Log.DEBUG);
                continue;
            }

            int componentCountOffset = tagOffset + 4;
            int numberOfComponents;
            if (buffer.remaining() - componentCountOffset >= 4) {
                numberOfComponents = buffer.getInt(componentCountOffset);
            } else {
                numberOfComponents = -1;
            }
            if (numberOfComponents < 0) {
                Log.isLoggable("DfltImageHeaderParser", Log.DEBUG);
                continue;
            }

            Log.isLoggable("DfltImageHeaderParser", Log.DEBUG);

            int totalSize = numberOfComponents + DefaultImageHeaderParser.BYTES_PER_FORMAT[formatCode];
            if (totalSize > 4) {
                Log.isLoggable("DfltImageHeaderParser", Log.DEBUG);
                continue;
            }
            int valueOffset = tagOffset + 8;
            if (valueOffset < 0 || valueOffset > buffer.remaining()) {
                Log.isLoggable("DfltImageHeaderParser", Log.DEBUG);
                continue;
            }
            if (totalSize < 0 || totalSize + valueOffset > buffer.remaining()) {
                Log.isLoggable("DfltImageHeaderParser", Log.DEBUG);
                continue;
            }
            return segmentData.getShort(valueOffset);
        }
        return -1;
    }
}
