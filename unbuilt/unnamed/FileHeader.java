/*
 * A fixed 24-byte binary record of two ints and two longs, in the order version, flags, timestamp,
 * length. It is read and written big-endian through DataInputStream and DataOutputStream. equals
 * and hashCode cover all four fields.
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

    public FileHeader(int version, int flags, long timestamp, long length) {
        this.version = version;
        this.flags = flags;
        this.timestamp = timestamp;
        this.length = length;
    }

    /**
     * Throws EOFException if the file holds fewer than 24 bytes, and ignores any bytes after the
     * first 24. try-with-resources closes the stream even when reading fails.
     */
    public static FileHeader read(File path) throws IOException {
        try (DataInputStream dataInputStream = new DataInputStream(new FileInputStream(path))) {
            return new FileHeader(dataInputStream.readInt(), dataInputStream.readInt(), dataInputStream.readLong(), dataInputStream.readLong());
        }
    }

    public final void write(File path) throws IOException {
        // The file is deleted before it is reopened, so if the write fails partway the old
        // contents are gone and a partial file or no file remains.
        path.delete();
        try (DataOutputStream dataOutputStream = new DataOutputStream(new FileOutputStream(path))) {
            dataOutputStream.writeInt(this.version);
            dataOutputStream.writeInt(this.flags);
            dataOutputStream.writeLong(this.timestamp);
            dataOutputStream.writeLong(this.length);
        }
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || !(other instanceof FileHeader)) {
            return false;
        }
        FileHeader fileHeader = (FileHeader) other;
        if (this.flags != fileHeader.flags || this.timestamp != fileHeader.timestamp || this.version != fileHeader.version || this.length != fileHeader.length) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Boxes the four fields and hashes them in the order flags, timestamp, version, length.
        // Headers that equals accepts therefore hash alike.
        return Objects.hash(Integer.valueOf(this.flags), Long.valueOf(this.timestamp), Integer.valueOf(this.version), Long.valueOf(this.length));
    }
}
