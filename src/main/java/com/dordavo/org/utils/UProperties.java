/*
 * Loads a .properties file into a plain map of string keys and values.
 */
package com.dordavo.org.utils;

import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public class UProperties {

    // read as UTF-8: the values may hold Chinese text
    public static Map<String, String> readProperties(String path) {
        Properties properties = new Properties();
        // A UTF-8 Reader is used because Properties.load on a byte stream decodes as ISO-8859-1
        // and would garble non-Latin values.
        try (Reader reader = Files.newBufferedReader(Paths.get(path), StandardCharsets.UTF_8)) {
            properties.load(reader);
        } catch (IOException e) {
            // Callers need no throws clause; a missing or unreadable file still fails the call.
            throw new UncheckedIOException(e);
        }
        Map<String, String> map = new HashMap<String, String>();
        // stringPropertyNames keeps only entries whose key and value are both strings.
        for (String key : properties.stringPropertyNames()) {
            map.put(key, properties.getProperty(key));
        }
        return map;
    }
}
