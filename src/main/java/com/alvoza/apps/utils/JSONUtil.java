package com.alvoza.apps.utils;

public class JSONUtil {

    public static <T> T fromJson(String json, Class<T> type) {
        return new d.e.b.f_2().j(json, type);
    }
}
