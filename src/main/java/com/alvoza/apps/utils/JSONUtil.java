/*
 * Turns a JSON string into an instance of the given class with a new Gson each call.
 */
package com.alvoza.apps.utils;

import com.google.gson.Gson;

public class JSONUtil {

    public static <T> T fromJson(String json, Class<T> type) {
        return new Gson().fromJson(json, type);
    }
}
