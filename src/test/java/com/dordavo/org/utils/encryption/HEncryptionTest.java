/*
 * Tests the HEncryption entry points: text round-trips through the library key and through AES and
 * triple-DES with explicit keys, while unsupported algorithms and foreign ciphertext are refused.
 */
package com.dordavo.org.utils.encryption;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;

import com.dordavo.org.autotemplate.config.Configer;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import org.junit.Test;

public class HEncryptionTest {

    private static final byte[] KEY24 = "0123456789abcdefghijklmn".getBytes(StandardCharsets.UTF_8);

    @Test
    public void roundTrips() {
        // Configer.init fills the SysConfiger values the library key comes from, so it must run
        // before libEncrypt.
        Configer.init();
        String safe = HEncryption.libEncrypt("模板 template");
        assertFalse(safe.contains("template"));
        assertEquals("模板 template", HEncryption.libDecrypt(safe));

        // AES takes a 16, 24 or 32-byte key, so the first 16 bytes are used; DESede gets all 24.
        byte[] key16 = Arrays.copyOf(KEY24, 16);
        assertEquals("aes", HEncryption.decrypt("AES", HEncryption.encrypt("AES", "aes", key16), key16));
        assertEquals("3des", HEncryption.decrypt("DESede", HEncryption.encrypt("DESede", "3des", KEY24), KEY24));
    }

    @Test
    public void refuses() {
        Configer.init();
        assertThrows(RuntimeException.class, () -> HEncryption.encrypt("DES", "x", KEY24));
        // The test expects an unsupported algorithm on decrypt to surface as NullPointerException.
        assertThrows(NullPointerException.class, () -> HEncryption.decrypt("RSA", new byte[16], KEY24));
        String foreign = HBase64.encode("not made by libEncrypt".getBytes(StandardCharsets.UTF_8));
        // Base64 text that was never encrypted with the library key must fail to decrypt and
        // throw.
        assertThrows(RuntimeException.class, () -> HEncryption.libDecrypt(foreign));
    }
}
