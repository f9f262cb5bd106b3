/*
 * getContent drains an input stream into memory and decodes it, and storeContent encodes a string
 * onto an output stream. Both treat a null charset as UTF-8. A null stream or source gives null or
 * false instead of an exception.
 */
package de.jaltara.common.utils.io;

import android.support.annotation.Nullable;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;

/**
 * Helper functions for reading and writing stream content.
 */
public
class Streams {
    private static final String TAG = Streams.class.getSimpleName();

    @Nullable
    public static
    String getContent(@Nullable InputStream in, @Nullable String charset) throws IOException {
        if (in == null) {
            return null;
        }

        if (charset == null) {
            charset = "UTF-8";
        }

        ByteArrayOutputStream result = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int length;
        // Reads until read returns -1, buffering the whole content in memory; the input stream is
        // not closed here and stays with the caller.
        while ((length = in.read(buffer)) != -1) {
            result.write(buffer, 0, length);
        }
        return result.toString(charset);
    }

    public static
    boolean storeContent(@Nullable OutputStream fileOut, @Nullable String source, @Nullable String charset) throws IOException {
        if (fileOut == null || source == null) {
            return false;
        }

        if (charset == null) {
            charset = "UTF-8";
        }
        OutputStreamWriter outputStreamWriter = new OutputStreamWriter(fileOut, charset);

        outputStreamWriter.write(source);
        outputStreamWriter.flush();
        // Closing the writer also closes fileOut, so the caller cannot write to that stream
        // afterwards.
        outputStreamWriter.close();
        return true;
    }
}
