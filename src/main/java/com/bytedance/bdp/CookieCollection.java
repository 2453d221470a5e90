/*
 * Marks an iterable collection of OkHttp cookies; it declares no members of its own.
 */
package com.bytedance.bdp;

import okhttp3.Cookie;

public interface CookieCollection extends Iterable<Cookie> {

}
