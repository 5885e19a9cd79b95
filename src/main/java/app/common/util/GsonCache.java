/*
 * Holds one static map from string keys to Gson instances, shared across the whole process.
 */
package app.common.util;

import com.google.gson.Gson;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 缓存池
 */
public final class GsonCache {
    public static final Map<String, Gson> cache = new ConcurrentHashMap<>();//线程安全
}
