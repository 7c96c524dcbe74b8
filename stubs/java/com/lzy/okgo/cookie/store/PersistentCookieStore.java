// Stand-in for the OkGo 2.x HTTP library (not served by any registry): only the members the app calls,
// written from the app's callers, not from the library's source.
// Cookies are kept per host in memory and in SharedPreferences, so the login session survives restarts.
package com.lzy.okgo.cookie.store;

import android.content.Context;
import android.content.SharedPreferences;

import com.lzy.okgo.OkGo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

public class PersistentCookieStore implements CookieJar {
    private final SharedPreferences prefs;
    private final Map<String, Map<String, Cookie>> cookies = new HashMap<>();

    public PersistentCookieStore() {
        prefs = OkGo.getContext().getSharedPreferences("okgo_cookie", Context.MODE_PRIVATE);
        for (Map.Entry<String, ?> e : prefs.getAll().entrySet()) {
            if (!(e.getValue() instanceof Set)) continue;
            HttpUrl url = HttpUrl.parse("http://" + e.getKey() + "/");
            if (url == null) continue;
            Map<String, Cookie> hostCookies = new LinkedHashMap<>();
            for (Object s : (Set<?>) e.getValue()) {
                Cookie c = Cookie.parse(url, (String) s);
                if (c != null && c.expiresAt() > System.currentTimeMillis()) hostCookies.put(key(c), c);
            }
            cookies.put(e.getKey(), hostCookies);
        }
    }

    private static String key(Cookie c) {
        return c.name() + "@" + c.domain() + c.path();
    }

    @Override
    public synchronized void saveFromResponse(HttpUrl url, List<Cookie> list) {
        Map<String, Cookie> hostCookies = cookies.get(url.host());
        if (hostCookies == null) cookies.put(url.host(), hostCookies = new LinkedHashMap<>());
        for (Cookie c : list) {
            if (c.expiresAt() <= System.currentTimeMillis()) hostCookies.remove(key(c));
            else hostCookies.put(key(c), c);
        }
        Set<String> saved = new HashSet<>();
        for (Cookie c : hostCookies.values()) saved.add(c.toString());
        prefs.edit().putStringSet(url.host(), saved).apply();
    }

    @Override
    public synchronized List<Cookie> loadForRequest(HttpUrl url) {
        List<Cookie> result = new ArrayList<>();
        Map<String, Cookie> hostCookies = cookies.get(url.host());
        if (hostCookies == null) return result;
        for (Cookie c : hostCookies.values()) {
            if (c.expiresAt() > System.currentTimeMillis() && c.matches(url)) result.add(c);
        }
        return result;
    }
}
