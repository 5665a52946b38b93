// Small replacement for OkGo's cache mode enum (com.lzy.okgo.cache.CacheMode), written from the app's calls.
package com.lzy.okgo.cache;

/**
 * How answers are cached. The app only uses NO_CACHE: every request goes to the network.
 */
public enum CacheMode {
    NO_CACHE
}
