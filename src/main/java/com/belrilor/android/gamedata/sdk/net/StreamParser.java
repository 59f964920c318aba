/*
 * Reads a response body to its end as UTF-8 text.
 */
package com.belrilor.android.gamedata.sdk.net;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class StreamParser {

    public static String parseStream(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        // read blocks until bytes arrive and returns -1 at the end of the stream, so the loop
        // copies the whole body. The method closes the stream itself.
        for (int n; (n = in.read(buffer)) > 0; ) {
            bytes.write(buffer, 0, n);
        }
        in.close();
        // The bytes are decoded only once all have been read, so a multi-byte UTF-8 character
        // split across two 1024-byte reads still decodes correctly.
        return bytes.toString("UTF-8");
    }
}
