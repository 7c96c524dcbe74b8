// Stand-in for the OkGo 2.x HTTP library (not served by any registry): only the members the app calls,
// written from the app's callers, not from the library's source.
package com.lzy.okgo.cache;

public enum CacheMode {
    NO_CACHE
}
