// Stand-in for the Decoder.* Base64 jar, which no registry serves: decodes Base64 text, line breaks allowed.
package Decoder;

import java.io.IOException;
import java.util.Base64;

public class BASE64Decoder {

    /** The jar's working buffer, which AESUtil sets; decoding here needs none. */
    public byte[] decode_buffer;

    public byte[] decodeBuffer(String text) throws IOException {
        try {
            return Base64.getMimeDecoder().decode(text);
        } catch (IllegalArgumentException e) {
            throw new IOException(e);
        }
    }
}
