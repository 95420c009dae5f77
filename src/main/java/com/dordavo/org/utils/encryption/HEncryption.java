/*
 * Picks a symmetric cipher by its string name: encrypt and decrypt pass the bytes to HTDes or
 * HAes. libEncrypt and libDecrypt form a matched pair that takes the name from
 * SysConfiger.PRODUCT_SAFE_TYPE, takes the key from HKey.generateLibKey() and stores the result as
 * Base64 text.
 */
package com.dordavo.org.utils.encryption;

import com.dordavo.org.app.SysConfiger;
import com.dordavo.org.utils.log.ULog;

import java.nio.charset.Charset;

public class HEncryption {
    public static String libEncrypt(String data) {
        return HBase64.encode(encrypt(SysConfiger.PRODUCT_SAFE_TYPE, data, HKey.generateLibKey()));
    }

    public static String libDecrypt(String safedata) {
        String returnData = "";
        // Any failure in Base64 decoding, key generation or decryption is logged and rethrown as a
        // RuntimeException, so a failed decrypt never returns normally.
        try {
            returnData = decrypt(SysConfiger.PRODUCT_SAFE_TYPE, HBase64.decode(safedata), HKey.generateLibKey());
        } catch (Exception e) {
            ULog.e(e, "\u7459\uff45\u7611\u6fb6\u8fab\u89e6");
            throw new RuntimeException("\u7459\uff45\u7611\u6fb6\u8fab\u89e6");
        }
        return returnData;
    }

    public static byte[] encrypt(String type, String data, byte[] key) {
        byte[] returnData;
        // A null type throws NullPointerException at this switch, before any case runs.
        switch (type) {
            case "DES":
                throw new RuntimeException("DES is Deprecated");
            case "DESede":
                returnData = HTDes.encrypt(data.getBytes(), key);
                break;
            case "AES":
                returnData = HAes.encrypt(data.getBytes(), key);
                break;
            default:
                throw new NullPointerException("type is error");
        }
        return returnData;

    }

    public static String decrypt(String type, byte[] safedata, byte[] key) {
        byte[] data = null;
        switch (type) {
            case "DES":
                throw new RuntimeException("DES is Deprecated");
            case "DESede":
                data = HTDes.decrypt(safedata, key);
                break;
            case "AES":
                data = HAes.decrypt(safedata, key);
                break;
            default:
                throw new NullPointerException("type is error");
        }
        // Encryption encodes with getBytes() and this line decodes with the same platform default
        // charset, so a round trip matches only under one default.
        return new String(data, Charset.defaultCharset());
    }
}
