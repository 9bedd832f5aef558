/*
 * Computes a file's MD5 as a 32-character lowercase hex string and compares it with an expected
 * digest. verifyMd5 turns every failure into false: a missing file, an empty expected value, an
 * exception or a null result. computeMd5 throws for a missing file or a read error, and returns
 * null only when the MD5 algorithm is unavailable.
 */
package in.solralio.dortavel.databackup.wifi.util;

import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Util {
    public static boolean verifyMd5(String md5String, String updateFile) {
        File file = new File(updateFile);
        if (!file.exists()) {
            return false;
        }
        if (TextUtils.isEmpty(md5String)) {
            Log.e("MD5", "MD5 string empty or updateFile null");
            return false;
        }

        String calculatedDigest;

        try {
            calculatedDigest = computeMd5(updateFile);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

        if (calculatedDigest == null) {
            Log.e("MD5", "calculatedDigest null");
            return false;
        }

        Log.v("MD5", "Calculated digest: " + calculatedDigest);
        Log.v("MD5", "Provided digest: " + md5String);

        // The comparison ignores case, so an uppercase expected digest still matches the lowercase
        // output.
        return calculatedDigest.equalsIgnoreCase(md5String);
    }

    public static String computeMd5(String updateFile) throws Exception {
        File file = new File(updateFile);
        if (!file.exists()) {
            throw new FileNotFoundException();
        }
        MessageDigest digest;
        try {
            digest = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            Log.e("MD5", "Exception while getting digest", e);
            return null;
        }

        InputStream is = new FileInputStream(file);
        byte[] buffer = new byte[8192];
        int read;
        try {
            // read returns -1 at the end of the stream, which ends the loop. Each chunk of up to
            // 8192 bytes is fed to the digest.
            while ((read = is.read(buffer)) > 0) {
                digest.update(buffer, 0, read);
            }
            byte[] md5sum = digest.digest();
            // Signum 1 treats the 16 digest bytes as a non-negative number. toString(16) drops
            // leading zero nibbles, so a digest starting with byte 0x0a yields 31 characters
            // before padding.
            BigInteger bigInt = new BigInteger(1, md5sum);
            String output = bigInt.toString(16);
            // left-pad the hex string with zeros to 32 characters
            output = String.format("%32s", output).replace(' ', '0');
            return output;
        } catch (IOException e) {
            // Read failures surface as unchecked exceptions, and the catch in verifyMd5 turns them
            // into false.
            throw new RuntimeException("Unable to process file for MD5", e);
        } finally {
            try {
                is.close();
            } catch (IOException e) {
                Log.e("MD5", "Exception on closing MD5 input stream", e);
            }
        }
    }

}
