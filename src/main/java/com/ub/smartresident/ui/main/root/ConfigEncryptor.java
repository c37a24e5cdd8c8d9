/*
 * Encrypts and decrypts strings with AES in CBC mode under a hex-encoded key, with the ciphertext
 * passed around as hex text. The constructor builds one IV and one Cipher, and both are shared by
 * every call. encrypt and decrypt each re-initialise that cipher before use, so the last call sets
 * its mode and key. encrypt zero-fills the text to a block boundary, and decrypt strips trailing
 * NUL characters, so the pair round-trips text that does not itself end in NUL.
 */
package com.ub.smartresident.ui.main.root;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.spongycastle.util.encoders.DecoderException;
import org.spongycastle.util.encoders.Hex;

public class ConfigEncryptor {

    private final static String CRYPTO_ALGORITHM = "Rijndael";

    private final static String IV_INITIALIZE = "00000000000000000000000000000000";

    private final static String CIPHER_TRANSFORMATION = "AES/CBC/NoPadding";

    private final IvParameterSpec ivParameterSpec;

    private final Cipher cipher;

    public ConfigEncryptor() throws NoSuchPaddingException, NoSuchAlgorithmException, DecoderException, org.apache.commons.codec.DecoderException {

        // Decoded once and reused by every call, so the same key and text always give the same
        // ciphertext.
        final byte[] ivBytes = Hex.decode(IV_INITIALIZE);

        ivParameterSpec = new IvParameterSpec(ivBytes);
        cipher = Cipher.getInstance(CIPHER_TRANSFORMATION);
    }

    public String encrypt(String toBeEncrypt, String AESKey) throws InvalidAlgorithmParameterException, IllegalBlockSizeException, InvalidKeyException, BadPaddingException, DecoderException, org.apache.commons.codec.DecoderException {

        // The decoded key must be an AES key size (16, 24 or 32 bytes), or init throws
        // InvalidKeyException.
        SecretKeySpec keySpec = new SecretKeySpec(Hex.decode(AESKey), CRYPTO_ALGORITHM);
        // Заполняем cipher для шифрования вектором, ключом и режимом работы.
        cipher.init(Cipher.ENCRYPT_MODE, keySpec, ivParameterSpec);

        // Uses the platform default charset, as does the String constructor in decrypt, so both
        // sides must share that default.
        byte[] plain = toBeEncrypt.getBytes();
        int blockSize = cipher.getBlockSize();
        // NoPadding accepts only whole blocks, so the length is rounded up and the gap is
        // zero-filled. With 16-byte blocks, 20 bytes become (20+15)/16*16 = 32. A 16-byte input
        // stays 16, and an empty input stays empty.
        byte[] padded = Arrays.copyOf(plain, (plain.length + blockSize - 1) / blockSize * blockSize);
        byte[] encrypted = cipher.doFinal(padded);
        // Hex-encode the ciphertext so decrypt() can read it back
        String result = Hex.toHexString(encrypted);

        return result;
    }

    public String decrypt(String encrypted, String AESKey) throws InvalidAlgorithmParameterException, IllegalBlockSizeException, InvalidKeyException, BadPaddingException, DecoderException, org.apache.commons.codec.DecoderException {

        SecretKeySpec keySpec = new SecretKeySpec(Hex.decode(AESKey), CRYPTO_ALGORITHM);
        // Заполняем cipher для расшифрования вектором, ключом и режимом работы.
        cipher.init(Cipher.DECRYPT_MODE, keySpec, ivParameterSpec);// Вектор шифрования

        // The hex must decode to a whole number of blocks, or doFinal throws
        // IllegalBlockSizeException.
        byte[] decrypted = cipher.doFinal(Hex.decode(encrypted));//Расшифровка
        // Removes the zero fill added by encrypt, and with it any NUL characters that ended the
        // original text.
        String result = new String(decrypted).replaceAll("\\x00+$", "");

        return result;
    }

}
