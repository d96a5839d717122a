/*
 * Encrypts text with AES in CBC mode with PKCS5 padding and returns it as Base64, and decrypt
 * reverses that. Both methods shape the key the same way: a key longer than 16 characters is
 * refused, and a shorter one is left-padded with '0' characters to 16. The same 16 key bytes serve
 * as both the AES key and the IV, so text encrypted here decrypts only with the same key string.
 */
package com.welveno.android.utils.aes;

import Decoder.BASE64Decoder;
import Decoder.BASE64Encoder;
import Decoder.CharacterEncoder;

import android.text.TextUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * 此工具类为 AES 加密算法，想了解详细加密算法请Google 或 Baidu
 */
public class AESUtil {

    /**
     * 加密
     *
     * @return 加密后的内容
     */
    public static String encrypt(String content, String key) {
        // TextUtils.isEmpty also treats null as empty, so null or "" content returns "" before the
        // key is examined.
        if (TextUtils.isEmpty(content)) {
            return "";
        }
        // The key must be non-null, because this check runs outside the try and a null key throws
        // NullPointerException to the caller.
        if (key.length() > 16) {
            return "";
        }
        if (key.length() < 16) {
            // Example: key "abc" has length 3, so 13 zeros are prepended, giving
            // "0000000000000abc", whose 16 bytes make an AES-128 key.
            int len = 16 - key.length();
            StringBuffer stringBuffer = new StringBuffer();
            for (int i = 0; i < len; i++) {
                stringBuffer.append("0");
            }
            key = stringBuffer.toString() + key;
        }
        try {
            IvParameterSpec iv = new IvParameterSpec(key.getBytes());//使用CBC模式，需要一个向量iv，可增加加密算法的强度
            SecretKeySpec keySpec = new SecretKeySpec(key.getBytes(), "AES");
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");//"算法/模式/补码方式"
            cipher.init(Cipher.ENCRYPT_MODE, keySpec, iv);
            byte[] bs = cipher.doFinal(content.getBytes());
            CharacterEncoder b64Encoder = new BASE64Encoder();
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            ByteArrayInputStream bInStream = new ByteArrayInputStream(bs);
            String base64 = null;
            try {
                b64Encoder.encode(bInStream, stream);
                base64 = stream.toString("8859_1");
            } catch (Exception e) {
                // Error is not an Exception, so this escapes the outer catch and reaches the
                // caller instead of producing "".
                throw new Error("CharacterEncoder.encode internal error");
            }
            if (base64 != null) {
                // Removes whitespace such as line breaks from the encoded text, leaving one
                // unbroken Base64 string.
                Pattern p = Pattern.compile("\\s*|\t|\r|\n");
                Matcher m = p.matcher(base64);
                base64 = m.replaceAll("");
            } else {
                base64 = "";
            }
            return base64;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 解密
     *
     * @param content 待解密内容
     * @return 解密之后的数据
     */
    public static String decrypt(String content, String key) {
        // Key shaping must match encrypt byte for byte, or doFinal fails on padding.
        if (key.length() > 16) {
            return "";
        }
        if (key.length() < 16) {
            int len = 16 - key.length();
            StringBuffer stringBuffer = new StringBuffer();
            for (int i = 0; i < len; i++) {
                stringBuffer.append("0");
            }
            key = stringBuffer.toString() + key;
        }
        try {
            IvParameterSpec iv = new IvParameterSpec(key.getBytes());
            byte[] raw = key.getBytes();
            SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, skeySpec, iv);
            BASE64Decoder base64Decoder = new BASE64Decoder();
            base64Decoder.decode_buffer = new byte[4];
            // A wrong key or malformed input makes doFinal throw, and the catches below fall
            // through to the final return.
            byte[] decrypted = cipher.doFinal(base64Decoder.decodeBuffer(content));
            return new String(decrypted);
        } catch (NoClassDefFoundError e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // On any caught failure the original content comes back unchanged, not an empty string.
        return content;
    }
}
