/*
 * Converts bytes to standard Base64 text and back with the JDK's basic encoder; decoding invalid
 * text throws IllegalArgumentException.
 */
package com.dordavo.org.utils.encryption;

import java.util.Base64;

public class HBase64 {

    public static String encode(byte[] data) {
        return Base64.getEncoder().encodeToString(data);
    }

    public static byte[] decode(String data) {
        return Base64.getDecoder().decode(data);
    }
}
