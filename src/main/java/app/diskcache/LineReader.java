package app.diskcache;

import java.io.Closeable;
import java.io.EOFException;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;

/**
 * Buffers input from an {@link InputStream} and reads them as lines.
 */
public final class LineReader implements Closeable {

    public final InputStream stream;
    public final Charset charset;

    /**
     * The unread bytes are buf[pos, end), and a null buf marks the reader as closed.
     */
    public byte[] buf;
    public int pos;
    public int end;

    /**
     * Constructs a new {@code LineReader} with a buffer of 8192 bytes.
     *
     * @param stream the stream to read data from.
     * @param charset the charset used to decode data. Only
     *            {@code LineCharsets.US_ASCII} is supported.
     * @throws NullPointerException if {@code charset == null}.
     * @throws IllegalArgumentException if {@code charset} is not supported.
     */
    public LineReader(FileInputStream stream, Charset charset) {
        if (charset == null) {
            throw new NullPointerException();
        }
        if (!charset.equals(LineCharsets.US_ASCII)) {
            throw new IllegalArgumentException("Unsupported encoding");
        }
        // A line longer than what remains in this buffer is gathered in a TrimmedLineBuffer.
        int capacity = 8192;
        this.stream = stream;
        this.charset = charset;
        this.buf = new byte[capacity];
    }

    /**
     * Closes the reader by closing the underlying {@code InputStream} and
     * marking this reader as closed.
     *
     * @throws IOException
     *             for errors when closing the underlying {@code InputStream}.
     */
    @Override
    public void close() throws IOException {
        // Locking on the stream keeps close from running in the middle of readLine. A second close
        // does nothing.
        synchronized (stream) {
            if (buf != null) {
                buf = null;
                stream.close();
            }
        }
    }

    /**
     * Reads the next line. A line ends with {@code "\n"} or {@code "\r\n"},
     * this end of line marker is not included in the result.
     *
     * @return the next line from the input.
     * @throws IOException for underlying {@code InputStream} errors.
     * @throws EOFException for the end of source stream.
     */
    public String readLine() throws IOException {
        synchronized (stream) {
            if (buf == null) {
                throw new IOException("LineReader is closed");
            }
            // Read more data if we are at the end of the buffered data.
            if (pos >= end) {
                int result = stream.read(buf, 0, buf.length);
                if (result == -1) {
                    throw new EOFException();
                }
                pos = 0;
                end = result;
            }
            // Try to find LF in the buffered data and return the line if successful.
            for (int i = pos; i != end; ++i) {
                if (buf[i] == '\n') {
                    // A '\r' is stripped here only if it lies in this fill. For "ab\r\n" at pos 0,
                    // i is 3 and the line is "ab".
                    int lineEnd = (i != pos && buf[i - 1] == '\r') ? i - 1 : i;
                    String res = new String(buf, pos, lineEnd - pos, charset.name());
                    pos = i + 1;
                    return res;
                }
            }

            // Let's anticipate up to 80 characters on top of those already read.
            TrimmedLineBuffer out = new TrimmedLineBuffer(this, end - pos + 80);

            while (true) {
                out.write(buf, pos, end - pos);
                // Mark unterminated line in case the read throws EOFException or IOException.
                end = -1;
                int result = stream.read(buf, 0, buf.length);
                if (result == -1) {
                    // A last line without '\n' is never returned, and its bytes are dropped with
                    // this exception.
                    throw new EOFException();
                }
                pos = 0;
                end = result;
                // Try to find LF in the buffered data and return the line if successful.
                for (int i = pos; i != end; ++i) {
                    if (buf[i] == '\n') {
                        // When '\n' is the first byte of the fill, there is nothing more to copy.
                        if (i != pos) {
                            out.write(buf, pos, i - pos);
                        }

                        pos = i + 1;

                        // toString drops a '\r' left at the end of the previous fill.
                        return out.toString();
                    }
                }
            }
        }
    }
}
