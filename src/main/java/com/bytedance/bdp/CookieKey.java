/*
 * Wraps an OkHttp cookie so that hashed collections treat two cookies as one entry when their
 * name, domain, path, secure flag and host-only flag all match. The value and expiry take no part
 * in equality or hashing.
 */
package com.bytedance.bdp;

import okhttp3.Cookie;

class CookieKey {
    private Cookie cookie;

    CookieKey(Cookie cookie) {
        this.cookie = cookie;
    }

    Cookie getCookie() {
        return cookie;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof CookieKey)) {
            return false;
        }
        CookieKey another = (CookieKey) other;
        return another.cookie.name().equals(this.cookie.name()) &&
                another.cookie.domain().equals(this.cookie.domain()) &&
                another.cookie.path().equals(this.cookie.path()) &&
                (another.cookie.secure() == this.cookie.secure()) &&
                (another.cookie.hostOnly() == this.cookie.hostOnly());
    }

    @Override
    public int hashCode() {
        int hashNum = 17;
        hashNum = hashNum * 31 + cookie.name().hashCode();
        hashNum = hashNum * 31 + cookie.domain().hashCode();
        hashNum = hashNum * 31 + cookie.path().hashCode();
        // Each boolean adds 0 when true and 1 when false. This matches equals, which compares the
        // same two flags, so equal keys always hash alike.
        hashNum = hashNum * 31 + (cookie.secure() ? 0 : 1);
        hashNum = hashNum * 31 + (cookie.hostOnly() ? 0 : 1);
        return hashNum;
    }
}
