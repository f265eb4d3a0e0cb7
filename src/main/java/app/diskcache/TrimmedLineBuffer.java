package app.diskcache;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;

/**
 * Collects the bytes of a line that does not fit in the buffer of a {@link LineReader}.
 */
public final class TrimmedLineBuffer extends ByteArrayOutputStream {

    public final LineReader reader;

    /**
     * Constructs a new {@code TrimmedLineBuffer} with the specified
     * initial size.
     *
     * @param reader
     *            the reader whose charset decodes the line.
     * @param size
     *            the initial size.
     * @throws IllegalArgumentException
     *             if {@code size < 0}.
     */
    public TrimmedLineBuffer(LineReader reader, int size) {
        super(size);
        this.reader = reader;
    }

    /** Returns the content of this {@code ByteArrayOutputStream} as a string, without a trailing carriage return. */
    @Override
    public final String toString() {
        // A '\r' can end one buffer fill while its '\n' starts the next, so the trim for that case
        // happens here. At most one byte is dropped, so "ab\r\r" becomes "ab\r".
        int length = this.count;
        if (length > 0 && buf[length - 1] == '\r') {
            length--;
        }
        try {
            return new String(this.buf, 0, length, this.reader.charset.name());
        } catch (UnsupportedEncodingException e) {
            throw new AssertionError(e); // The reader only accepts a supported charset.
        }
    }
}
