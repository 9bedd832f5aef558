package in.solralio.dortavel.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * SHA-256 of a value as lower-case hex, for identifiers sent hashed (e-mail, mobile number).
 */
public class HashUtils {

    public static String hash(String value) {
        return value == null ? null : hash(value.getBytes(StandardCharsets.UTF_8));
    }

    public static String hash(byte[] value) {
        if (value == null) {
            return null;
        }
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(value);
            StringBuilder hex = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
