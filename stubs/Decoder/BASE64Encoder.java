// Stand-in for the Decoder.* Base64 jar, which no registry serves: Base64 in lines of 76 characters.
package Decoder;

import java.util.Base64;

public class BASE64Encoder extends CharacterEncoder {

    @Override
    protected byte[] encodeBytes(byte[] data) {
        return Base64.getMimeEncoder().encode(data);
    }
}
