package app.support;

import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES-CBC without padding (data is a whole number of 16-byte blocks) with a key made from a device id.
 */
public class CryptoUtil {

    /** Repeats the block until it fills a 16-byte AES key. */
    public static byte[] expandBlock(byte[] block) {
        byte[] key = new byte[16];
        for (int i = 0; i < key.length; i++) {
            key[i] = block[i % block.length];
        }
        return key;
    }

    public static byte[] aesCbcEncryptNoPadding(byte[] data, byte[] key, byte[] iv) {
        return aesCbc(Cipher.ENCRYPT_MODE, data, key, iv);
    }

    public static byte[] aesCbcDecryptNoPadding(byte[] data, byte[] key, byte[] iv) {
        return aesCbc(Cipher.DECRYPT_MODE, data, key, iv);
    }

    /** A null iv stands for sixteen zero bytes. */
    private static byte[] aesCbc(int mode, byte[] data, byte[] key, byte[] iv) {
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");
            cipher.init(mode, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv != null ? iv : new byte[16]));
            return cipher.doFinal(data);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
