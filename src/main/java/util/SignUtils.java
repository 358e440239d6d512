package util;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class SignUtils {
    /** The MD5 of text in the given charset, as lower-case hex. */
    public static String digest(String text, String charsetName) {
        try {
            byte[] hash = MessageDigest.getInstance("MD5").digest(text.getBytes(charsetName));
            StringBuilder hex = new StringBuilder();
            for (byte b : hash) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
