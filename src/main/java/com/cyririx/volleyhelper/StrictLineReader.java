package com.cyririx.volleyhelper;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;

/**
 * Reads lines ending in LF or CRLF from a byte stream through its own buffer. readLine and close
 * both lock on the input stream, so a close cannot run in the middle of a read.
 */
class StrictLineReader implements Closeable {

    private static final byte CR = (byte) '\r';
    private static final byte LF = (byte) '\n';

    private final InputStream inputStream;
    private final Charset charset;

    /*
     * Buffered data is stored in {@code buf}. As
     * long as no exception occurs, 0 <= pos <= end
     * and the data in the range [pos, end) is buffered for reading. At end
     * of input, if there is an unterminated line, we set end == -1, otherwise
     * end == pos. If the underlying {@code InputStream} throws an
     * {@code IOException}, end may remain as either pos or -1.
     */
    private byte[] buffer;
    /**
     * bufferPos and bufferEnd both start at 0, so the first readLine always calls fillBuffer.
     */
    private int bufferPos;
    private int bufferEnd;

    /**
     * Constructs a new {@code LineReader} with the default capacity and the specified charset.
     *
     * @param in	   the {@code InputStream} to read data from.
     * @param charset the charset used to decode data. Only {@code Util.CHARSET} is supported.
     * @throws NullPointerException if {@code in} or {@code charset} is null.
     * @throws IllegalArgumentException if the specified charset is not supported.
     */
    public StrictLineReader(InputStream in, Charset charset) {
        // The default buffer holds 8192 bytes.
        this(in, 8192, charset);
    }

    /**
     * Constructs a new {@code LineReader} with the specified capacity and charset.
     *
     * @param in	   the {@code InputStream} to read data from.
     * @param capacity the capacity of the buffer.
     * @param charset  the charset used to decode data. Only {@code Util.CHARSET} is
     *                 supported.
     * @throws NullPointerException	 if {@code in} or {@code charset} is null.
     * @throws IllegalArgumentException if {@code capacity < 0} or if the specified charset is not supported.
     */
    public StrictLineReader(InputStream in, int capacity, Charset charset) {
        if (in == null || charset == null) {
            throw new NullPointerException();
        }
        if (capacity < 0) {
            throw new IllegalArgumentException("capacity <= 0");
        }
        // Every decode in readLine uses this charset's name, so only Util.CHARSET is accepted.
        if (!(charset.equals(Util.CHARSET))) {
            throw new IllegalArgumentException("Unsupported encoding");
        }

        this.inputStream = in;
        this.charset = charset;
        buffer = new byte[capacity];
    }

    /**
     * Closes the reader by closing the underlying {@code InputStream} and
     * marking this reader as closed.
     *
     * @throws IOException for errors when closing the underlying {@code InputStream}.
     */
    @Override
    public void close() throws IOException {
        // A null buffer marks the reader closed. A second close does nothing and does not close
        // the stream again.
        synchronized (inputStream) {
            if (buffer != null) {
                buffer = null;
                inputStream.close();
            }
        }
    }

    /**
     * Reads the next line. A line ends with {@code "\n"} or {@code "\r\n"},
     * this end of line marker is not included in the result.
     *
     * @return the next line from the input.
     * @throws IOException for underlying {@code InputStream} errors.
     */
    public String readLine() throws IOException {
        synchronized (inputStream) {

            // Read more data if we are at the end of the buffered data.
            // Though it's an error to read after an exception, we will let {@code fillBuffer()}
            // throw again if that happens; thus we need to handle end == -1 as well as end == pos.
            if (buffer == null) {
                throw new IOException("LineReader is closed");
            }
            // This refills both when the buffer is used up (pos == end) and when end is -1. At end
            // of input fillBuffer throws EOFException, so readLine never returns null.
            if (!(bufferPos < bufferEnd)) {
                fillBuffer();
            }

            // Try to find LF in the buffered data and return the line if successful.
            for (int i = bufferPos; i != bufferEnd; ++i) {
                if (buffer[i] == LF) {
                    // A CR is dropped here only if it sits in the same chunk as the LF. For
                    // example, "ab\r\n" at pos 0 has its LF at 3, so lineEnd is 2, the line is
                    // "ab", and pos becomes 4.
                    int lineEnd = (i != bufferPos && buffer[i - 1] == CR) ? i - 1 : i;
                    String res = new String(buffer, bufferPos, lineEnd - bufferPos,
                            charset.name());
                    bufferPos = i + 1;
                    return res;
                }
            }

            // Let's anticipate up to 80 characters on top of those already read.
            ByteArrayOutputStream out = new ByteArrayOutputStream(bufferEnd - bufferPos + 80) {
                @Override
                public String toString() {
                    // This strips a trailing CR even when it ended an earlier chunk and the LF
                    // opened the next one, a split the check above cannot see.
                    int length = (count > 0 && buf[count - 1] == CR) ? count - 1 : count;
                    try {
                        return new String(buf, 0, length, charset.name());
                    } catch (UnsupportedEncodingException e) {
                        throw new AssertionError(e); // Since we control the charset this will never happen.
                    }
                }
            };

            while (true) {
                // The rest of the chunk must be copied first, because fillBuffer overwrites the
                // buffer from index 0.
                out.write(buffer, bufferPos, bufferEnd - bufferPos);
                // Mark unterminated line in case fillBuffer throws EOFException or IOException.
                bufferEnd = -1;
                fillBuffer();
                // Try to find LF in the buffered data and return the line if successful.
                for (int i = bufferPos; i != bufferEnd; ++i) {
                    if (buffer[i] == LF) {
                        if (i != bufferPos) {
                            out.write(buffer, bufferPos, i - bufferPos);
                        }
                        bufferPos = i + 1;
                        return out.toString();
                    }
                }
            }
        }
    }

    /**
     * Indicates whether the end of the stream was reached while reading an unterminated line.
     *
     * @return true if the input ended in the middle of a line.
     */
    public boolean isEndOfStream() {
        // This is true after readLine threw EOFException partway through a line, whose bytes are
        // then discarded.
        return bufferEnd == -1;
    }

    private void fillBuffer() throws IOException {
        int result = inputStream.read(buffer, 0, buffer.length);
        if (result == -1) {
            throw new EOFException();
        }
        bufferPos = 0;
        bufferEnd = result;
    }

}
