/*
 * Reads from an underlying Source through an in-memory Buffer, pulling data in chunks of up to
 * 8192 bytes and serving typed reads from the buffer. Each typed read first calls require so
 * enough bytes are present, then consumes them. When the value fits in the head segment it is
 * decoded straight from there, and the segment is recycled once emptied. Little-endian values are
 * read big-endian and then byte-swapped. Once closed, the flag makes later reads and skips report
 * an error, and the buffered bytes are discarded.
 */
package unnamed;

import java.io.EOFException;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.ReadableByteChannel;
import java.nio.charset.Charset;

public final class BufferedSource implements Source, ReadableByteChannel {
    /**
     * Set once by close and never cleared.
     */
    public boolean closed;
    public final Source source;
    /**
     * Holds bytes already pulled from source but not yet consumed.
     */
    public final Buffer buffer;

    public BufferedSource(Source source) {
        source.getClass();
        this.source = source;
        this.buffer = new Buffer();
    }

    /**
     * Example: bytes 01 02 03 04 read big-endian give 0x01020304, and the swap returns 0x04030201.
     */
    public final int readIntLe() throws IOException {
        require(4L);
        int value = this.buffer.readInt();
        // The top byte is isolated and moved with >>> so its sign bit is not smeared into the low
        // bits.
        int topByte = (-16777216) & value;
        // Reverse the byte order of the big-endian value
        return (value << 24) | ((65280 & value) << 8) | ((16711680 & value) >>> 8) | (topByte >>> 24);
    }

    public final long readLongLe() throws IOException {
        require(8L);
        Buffer buffer = this.buffer;
        if (buffer.size < 8) {
            throw new EOFException();
        }
        Segment segment = buffer.head;
        segment.getClass();
        int pos = segment.pos;
        int limit = segment.limit;
        long value;
        // When the eight bytes straddle segments, two big-endian int reads are joined with the
        // first as the high half; the 0xffffffff masks stop a negative int from sign-extending
        // over the other half.
        if (limit - pos < 8) {
            value = ((buffer.readInt() & 0xffffffffL) << 32) | (buffer.readInt() & 0xffffffffL);
        } else {
            byte[] data = segment.data;
            long high = ((data[pos] & 0xffL) << 56) | ((data[pos + 1] & 0xffL) << 48) | ((data[pos + 2] & 0xffL) << 40)
                    | ((data[pos + 3] & 0xffL) << 32) | ((data[pos + 4] & 0xffL) << 24) | ((data[pos + 5] & 0xffL) << 16)
                    | ((data[pos + 6] & 0xffL) << 8);
            int next = pos + 8;
            value = high | (data[pos + 7] & 0xffL);
            // Size is reduced by hand because this path reads the segment data directly rather
            // than through the buffer.
            buffer.size -= 8;
            // An emptied head segment is unlinked and returned to the pool; otherwise its read
            // position moves past the eight bytes.
            if (next == limit) {
                buffer.head = segment.pop();
                SegmentPool.recycle(segment);
            } else {
                segment.pos = next;
            }
        }
        // Reverse the byte order of the big-endian value
        return ((~0xffffffffffffffL & value) >>> 56) | ((0xff000000000000L & value) >>> 40) | ((0xff0000000000L & value) >>> 24)
                | ((0xff00000000L & value) >>> 8) | ((0xff000000L & value) << 8) | ((0xff0000L & value) << 24)
                | ((0xff00L & value) << 40) | ((value & 0xffL) << 56);
    }

    /**
     * Example: bytes 0x34 0x12 form 0x3412 big-endian and are returned as 0x1234.
     */
    public final short readShortLe() throws IOException {
        require(2L);
        Buffer buffer = this.buffer;
        if (buffer.size < 2) {
            throw new EOFException();
        }
        Segment segment = buffer.head;
        segment.getClass();
        int pos = segment.pos;
        int limit = segment.limit;
        short value;
        // Two bytes that span segments are read one at a time.
        if (limit - pos < 2) {
            value = (short) (((buffer.readByte() & 255) << 8) | (buffer.readByte() & 255));
        } else {
            byte[] data = segment.data;
            int next = pos + 2;
            int combined = ((data[pos] & 255) << 8) | (data[pos + 1] & 255);
            buffer.size -= 2;
            if (next == limit) {
                buffer.head = segment.pop();
                SegmentPool.recycle(segment);
            } else {
                segment.pos = next;
            }
            value = (short) combined;
        }
        // Reverse the byte order of the big-endian value
        return (short) (((65280 & value) >>> 8) | ((value & 255) << 8));
    }

    @Override
    public final void close() {
        // Calls after the first do nothing; the source is closed first, then the leftover buffered
        // bytes are skipped to release them.
        if (!this.closed) {
            this.closed = true;
            this.source.close();
            Buffer buffer = this.buffer;
            buffer.skip(buffer.size);
        }
    }

    public final String readUtf8(long byteCount) throws IOException {
        require(byteCount);
        Charset charset = CharsetHolder.charset;
        String str;
        // Counts below zero or above Integer.MAX_VALUE are reported as argument errors, since the
        // single-segment path casts the count to int.
        if (byteCount >= 0 && byteCount <= 2147483647L) {
            Buffer buffer = this.buffer;
            if (buffer.size < byteCount) {
                throw new EOFException();
            }
            if (byteCount == 0) {
                str = "";
            } else {
                Segment segment = buffer.head;
                segment.getClass();
                int pos = segment.pos;
                // If the string runs past the head segment's end, the bytes are first copied into
                // one array; otherwise the string is decoded straight from the segment data
                // without a copy.
                if (pos + byteCount > segment.limit) {
                    str = new String(buffer.readByteArray(byteCount), charset);
                } else {
                    int count = (int) byteCount;
                    str = new String(segment.data, pos, count, charset);
                    int newPos = segment.pos += count;
                    buffer.size -= byteCount;
                    if (newPos == segment.limit) {
                        buffer.head = segment.pop();
                        SegmentPool.recycle(segment);
                    }
                }
            }
        } else {
            ErrorUtils.reportArgument("byteCount: ", byteCount);
            str = null;
        }
        return str;
    }

    /**
     * Loops, appending up to 8192 bytes from source per pass, until the buffer holds at least
     * byteCount bytes. End of source before that throws EOFException, and a count already met
     * returns without reading.
     */
    public final void require(long byteCount) throws IOException {
        long read;
        if (byteCount < 0) {
            ErrorUtils.reportArgument("byteCount < 0: ", byteCount);
            return;
        }
        if (this.closed) {
            ErrorUtils.reportClosed("closed");
            return;
        }
        while (true) {
            Buffer buffer = this.buffer;
            if (buffer.size >= byteCount) {
                return;
            }
            read = this.source.read(buffer, 8192L);
            if (read == -1) {
                throw new EOFException();
            }
        }
    }

    public final void skip(long byteCount) throws IOException {
        if (this.closed) {
            ErrorUtils.reportClosed("closed");
            return;
        }
        long remaining = byteCount;
        // The buffer is refilled only when empty, and each pass skips the smaller of what remains
        // and what is buffered, e.g. skipping 10000 with 8192 buffered drops 8192, then refills
        // for the last 1808.
        while (remaining > 0) {
            Buffer buffer = this.buffer;
            if (buffer.size == 0 && this.source.read(buffer, 8192L) == -1) {
                throw new EOFException();
            }
            long min = Math.min(remaining, buffer.size);
            buffer.skip(min);
            remaining -= min;
        }
    }

    @Override
    public final String toString() {
        return "buffer(" + this.source + ")";
    }

    @Override
    public final long read(Buffer sink, long byteCount) throws IOException {
        long read;
        sink.getClass();
        if (byteCount >= 0) {
            if (this.closed) {
                ErrorUtils.reportClosed("closed");
                return 0;
            }
            Buffer buffer = this.buffer;
            // A zero-byte request on an empty buffer returns 0 without touching the source;
            // otherwise one fill is tried, and -1 is passed on at end of source.
            if (buffer.size == 0) {
                if (byteCount == 0) {
                    return 0;
                }
                read = this.source.read(buffer, 8192L);
                if (read == -1) {
                    return -1;
                }
            }
            // At most what is currently buffered is moved, so a read may return fewer bytes than
            // asked.
            long min = Math.min(byteCount, this.buffer.size);
            return this.buffer.read(sink, min);
        }
        ErrorUtils.reportArgument("byteCount < 0: ", byteCount);
        return 0;
    }

    @Override
    public final boolean isOpen() {
        return this.closed ^ true;
    }

    @Override
    public final int read(ByteBuffer byteBuffer) throws IOException {
        long read;
        byteBuffer.getClass();
        Buffer buffer = this.buffer;
        // Pulls at most one chunk from source, and only when nothing is buffered, then copies what
        // fits into the ByteBuffer.
        if (buffer.size == 0) {
            read = this.source.read(buffer, 8192L);
            if (read == -1) {
                return -1;
            }
        }
        return this.buffer.read(byteBuffer);
    }
}
