/*
 * Keeps okhttp cookies wrapped as CookieKey in a HashSet, where a newer cookie replaces an equal
 * key. Iteration unwraps each key back to its Cookie and supports removal.
 */
package com.bytedance.bdp;

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import okhttp3.Cookie;

public class CookieStore implements CookieCollection {
    private Set<CookieKey> cookies = new HashSet<CookieKey>();

    public void addCookies(Collection<Cookie> cookies) {
        if (cookies != null) {

            for (Cookie cookie : cookies) {
                CookieKey tmpKey = new CookieKey(cookie);
                // HashSet.add keeps an existing equal element, so the old key is removed first to
                // let the new cookie replace it.
                this.cookies.remove(tmpKey);
                this.cookies.add(tmpKey);
            }
        }
    }

    @Override
    public Iterator<Cookie> iterator() {
        return new CookieIterator();
    }

    private class CookieIterator implements Iterator {

        private Iterator<CookieKey> cookieIterator = cookies.iterator();

        @Override
        public boolean hasNext() {
            return cookieIterator.hasNext();
        }

        @Override
        public Object next() {
            return cookieIterator.next().getCookie();
        }

        @Override
        public void remove() {
            cookieIterator.remove();
        }
    }

}
