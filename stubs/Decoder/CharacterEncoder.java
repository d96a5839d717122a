// Stand-in for the Decoder.* Base64 jar, which no registry serves: the members AESUtil calls, on java.util.Base64.
package Decoder;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public abstract class CharacterEncoder {

    protected abstract byte[] encodeBytes(byte[] data);

    /** Encodes everything that can be read from in and writes the text to out. */
    public void encode(InputStream in, OutputStream out) throws IOException {
        ByteArrayOutputStream data = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) != -1; ) {
            data.write(buffer, 0, n);
        }
        out.write(encodeBytes(data.toByteArray()));
    }
}
