package app.common.util;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 缓存池
 */
public final class DrawableCache {
    /**
     * Shared process-wide. ConcurrentHashMap rejects null keys and null values.
     */
    public static final Map<String, g.f.c.j_2> cache = new ConcurrentHashMap<>();//线程安全
}
