/*
 * Triple-DES encryption and decryption, reusing the ECB/PKCS5 routine in HAes under the DESede
 * name; the tests use a 24-byte key.
 */
package com.dordavo.org.utils.encryption;

import javax.crypto.Cipher;

public class HTDes {

    public static byte[] encrypt(byte[] data, byte[] key) {
        return HAes.crypt("DESede", Cipher.ENCRYPT_MODE, data, key);
    }

    public static byte[] decrypt(byte[] data, byte[] key) {
        return HAes.crypt("DESede", Cipher.DECRYPT_MODE, data, key);
    }
}
