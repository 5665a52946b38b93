// Small replacement for OkGo's cache entry constants (com.lzy.okgo.cache.CacheEntity), written from the app's calls.
package com.lzy.okgo.cache;

/**
 * Holds the cache time constant handed to OkGo.setCacheTime.
 */
public class CacheEntity {

    /** 缓存永不过期 */
    public static final long CACHE_NEVER_EXPIRE = -1;
}
