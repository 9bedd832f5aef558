package otpcore;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Time-based one-time codes (RFC 6238): HMAC-SHA1 of the secret over the number of refresh
 * periods since the epoch, truncated to 6 digits. The clock is the device clock plus the offset.
 */
public class OtpCodeGenerator {

    private long refreshTime;

    public OtpCodeGenerator(long refreshTime) {
        this.refreshTime = refreshTime;
    }

    public void setRefreshTime(long refreshTime) {
        this.refreshTime = refreshTime;
    }

    public int generateOtp(String secretKey, long timeOffset) throws Exception {
        long counter = (System.currentTimeMillis() + timeOffset) / 1000 / refreshTime;
        Mac mac = Mac.getInstance("HmacSHA1");
        mac.init(new SecretKeySpec(secretKey.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
        byte[] hash = mac.doFinal(ByteBuffer.allocate(8).putLong(counter).array());
        int offset = hash[hash.length - 1] & 0xf;
        int binary = ((hash[offset] & 0x7f) << 24) | ((hash[offset + 1] & 0xff) << 16)
                | ((hash[offset + 2] & 0xff) << 8) | (hash[offset + 3] & 0xff);
        return binary % 1_000_000;
    }
}
