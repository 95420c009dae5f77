/*
 * Derives the library's secret key from the product settings in SysConfiger, which must be set
 * before the call.
 */
package com.dordavo.org.utils.encryption;

import com.dordavo.org.app.SysConfiger;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

public class HKey {

    // PRODUCT_SAFE_SIZE bits of the SHA-256 digest of PRODUCT_SAFE_CODE
    public static byte[] generateLibKey() {
        try {
            // A null PRODUCT_SAFE_CODE throws NullPointerException here.
            byte[] digest = MessageDigest.getInstance("SHA-256")
                    .digest(SysConfiger.PRODUCT_SAFE_CODE.getBytes(StandardCharsets.UTF_8));
            // SIZE/8 bytes are kept from the 32-byte digest, padded with zeros past 256 bits; 128
            // gives 16 bytes, an AES-128 key.
            return Arrays.copyOf(digest, SysConfiger.PRODUCT_SAFE_SIZE / 8);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
