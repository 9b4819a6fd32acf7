package com.midtrans.sdk.corekit.core;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the card-payment SDK (billing is not rebuilt): objects the SDK keeps by key.
 */
public class LocalDataHandler {

    private static final Map<String, Object> objects = new HashMap<>();

    public static void saveObject(String key, Object value) {
        objects.put(key, value);
    }

    public static <T> T readObject(String key, Class<T> type) {
        Object value = objects.get(key);
        return type.isInstance(value) ? type.cast(value) : null;
    }
}
