package com.bytedance.bdp;

/**
 * The client handle an HttpClientApi gives when it keeps no cookies of its own.
 */
final class DefaultCookieStore implements ApiMarker4 {
}
