/*
 * Encrypts and decrypts byte arrays with AES through the JDK's Cipher, and holds the crypt routine
 * that the triple-DES class in this package reuses.
 */
package com.dordavo.org.utils.encryption;

import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class HAes {

    public static byte[] encrypt(byte[] data, byte[] key) {
        return crypt("AES", Cipher.ENCRYPT_MODE, data, key);
    }

    public static byte[] decrypt(byte[] data, byte[] key) {
        return crypt("AES", Cipher.DECRYPT_MODE, data, key);
    }

    // the JDK's cipher of that name (ECB, PKCS5 padding); a wrong key or damaged data throws
    static byte[] crypt(String algorithm, int mode, byte[] data, byte[] key) {
        try {
            // Mode and padding are fixed here, so the algorithm must support ECB with PKCS5
            // padding, and the key length must suit it: 16, 24 or 32 bytes for AES.
            Cipher cipher = Cipher.getInstance(algorithm + "/ECB/PKCS5Padding");
            cipher.init(mode, new SecretKeySpec(key, algorithm));
            return cipher.doFinal(data);
        } catch (GeneralSecurityException e) {
            // Checked crypto errors become unchecked, so callers need no throws clause.
            throw new IllegalStateException(e);
        }
    }
}
