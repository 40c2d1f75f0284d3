/*
 * Stores four header values in a file and reads them back as a FileHeader. write emits version,
 * flags, timestamp and length as fixed-width binary, and read parses the same layout, so a header
 * that is written and then read compares equal to the original.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Objects;

public final class FileHeader {

    public final int version;
    public final int flags;
    public final long timestamp;
    public final long length;

    /**
     * The parameter order starts with timestamp, unlike both the field order and the file order,
     * so callers must pass values in this order, as read does.
     */
    public FileHeader(long timestamp, int version, int flags, long length) {
        this.version = version;
        this.flags = flags;
        this.timestamp = timestamp;
        this.length = length;
    }

    /**
     * Reads 24 big-endian bytes: two 4-byte ints, then two 8-byte longs. A shorter file throws
     * EOFException, and any bytes after the first 24 are ignored.
     */
    public static FileHeader read(File file) throws IOException {
        try (DataInputStream dataIn = new DataInputStream(new FileInputStream(file))) {
            int version = dataIn.readInt();
            int flags = dataIn.readInt();
            long timestamp = dataIn.readLong();
            return new FileHeader(timestamp, version, flags, dataIn.readLong());
        }
    }

    public final void write(File file) throws IOException {
        // The old file is deleted before the output stream creates a new one.
        file.delete();
        try (DataOutputStream dataOut = new DataOutputStream(new FileOutputStream(file))) {
            // The write order must match the order in read; swapping two lines would make read put
            // values in the wrong fields.
            dataOut.writeInt(version);
            dataOut.writeInt(flags);
            dataOut.writeLong(timestamp);
            dataOut.writeLong(length);
        }
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) return true;
        if (object == null || !(object instanceof FileHeader)) {
            return false;
        }
        FileHeader other = (FileHeader) object;
        // Compares all four fields, the same fields that hashCode uses, so headers that are equal
        // also hash alike.
        return flags == other.flags && timestamp == other.timestamp && version == other.version &&
                length == other.length;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(flags, timestamp, version, length);
    }

}
