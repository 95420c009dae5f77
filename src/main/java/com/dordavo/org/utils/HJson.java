/*
 * Thin wrappers over Gson that turn JSON text into an object of a given class and an object back
 * into JSON.
 */
package com.dordavo.org.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class HJson {

    public static <T> T fromJson(String json, Class<T> clazz) {
        return new Gson().fromJson(json, clazz);
    }

    // JSON without HTML escaping
    public static String toDisHtmlJson(Object object) {
        return new GsonBuilder().disableHtmlEscaping().create().toJson(object);
    }
}
