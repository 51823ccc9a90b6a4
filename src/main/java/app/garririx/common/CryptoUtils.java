/*
 * Hex and MD5 helpers that feed AES encryption of event payloads. encryptPayload supplies MD5 hex
 * strings as password, salt and IV. encryptAes decodes the salt and IV with hexToBytes, derives a
 * 256-bit key with PBKDF2, encrypts with AES-CBC and PKCS5 padding, and returns the ciphertext as
 * hex.
 */
package app.garririx.common;

import android.content.Context;

import java.security.MessageDigest;
import java.security.spec.KeySpec;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

public class CryptoUtils {

    public static String toHexString(byte[] bytes) {
        if (bytes == null) {
            return null;
        }
        String digits = "";
        for (int i = 0, l = bytes.length; i < l; ++i) {
            // Bytes under 16 get a leading zero so that each byte is exactly two hex digits: 5
            // gives 05, and -1 gives ff.
            if ((bytes[i] & 0xFF) < 16) {
                digits = digits + "0" + Integer.toHexString(bytes[i] & 0xFF);
            } else {
                digits = digits + Integer.toHexString(bytes[i] & 0xFF);
            }
        }
        return digits;
    }

    /**
     * Any failure, such as malformed hex or a wrong IV length, is rethrown unchanged through
     * sneakyThrow, with no throws clause.
     */
    public static String encryptAes(String hexSalt, String hexIv, String payload, String secretKey) {
        try {
            // Derive the key
            SecretKeyFactory factory = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1");
            KeySpec spec = new PBEKeySpec(secretKey.toCharArray(), hexToBytes(hexSalt), 1024, 256);
            SecretKey key = factory.generateSecret(spec);
            SecretKey secret = new SecretKeySpec(key.getEncoded(), "AES");
            // AES-CBC needs a 16-byte IV, so hexIv must be 32 hex digits, which an MD5 hex string
            // provides.
            byte[] iv = hexToBytes(hexIv);
            new String(iv);

            //encrypt the message
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, secret, new IvParameterSpec(iv));
            byte[] encrypted = cipher.doFinal(payload.getBytes());
            return new String(toHexString(encrypted));
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public static String encryptPayload(Context appContext, String eventName, Object eventValue, boolean isEvent) {
        if (appContext == null) {
            return "";
        }

        // The 32-character MD5 hex string is used directly as the PBKDF2 password, while the
        // salt's 32 hex digits are decoded to 16 bytes.
        String secretKey = md5Hex("YOUR_ENCRYPTION_PASSPHRASE");
        String hexSalt = md5Hex("YOUR_ENCRYPTION_SALT");

        String hexIv = md5Hex(RewardsHelper.getAppPackage(appContext));
        String payload = RewardsHelper.buildEventPayload(appContext, eventName, eventValue, isEvent);
        try {
            return encryptAes(hexSalt, hexIv, payload, secretKey);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
    public static byte[] hexToBytes(String str) {
        if (str == null) {
            return null;
        } else if (str.length() < 2) {
            return null;
        } else {
            int len = str.length() / 2;
            byte[] buffer = new byte[len];
            for (int i = 0; i < len; i++) {
                buffer[i] = (byte) Integer.parseInt(
                        str.substring(i * 2, i * 2 + 2), 16);
            }
            return buffer;
        }
    }
    public static final String md5Hex(String message) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(message.getBytes());
            byte[] digest = md.digest();
            final StringBuilder hexString = new StringBuilder();
            for (final byte element : digest) {
                String s = Integer.toHexString(element & 0xFF);
                while (s.length() < 2) {
                    s = "0" + s;
                }
                hexString.append(s);
            }
            return hexString.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased, so the throwable leaves as it is; the RuntimeException return type
        // only lets callers write throw sneakyThrow(t).
        throw (T) thrown;
    }
}
