package id.spice.parapay.encryption;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Reads the payload of a payment QR code: Base64 text of a 16-byte IV followed by the
 * AES/CBC/PKCS5Padding cipher text of "msisdn+entityId+email+name", under the app's QR key.
 */
public class CryptoUtil {

    private static final byte[] QR_KEY = "ParaPayQrCodeKey".getBytes(StandardCharsets.UTF_8);

    public byte[] decodeBase64(String text) {
        return Base64.decode(text, Base64.DEFAULT);
    }

    public String decrypt(byte[] data) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(QR_KEY, "AES"), new IvParameterSpec(Arrays.copyOf(data, 16)));
        return new String(cipher.doFinal(data, 16, data.length - 16), StandardCharsets.UTF_8);
    }
}
