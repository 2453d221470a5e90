// Stand-in for the script engine's HTTP app loader: an app served from a base URL, whose media
// paths resolve against that URL.
package com.he.impl;

import android.net.Uri;

import com.he.loader.TTAppLoader;

import java.net.MalformedURLException;
import java.net.URL;

public class HttpLoader implements TTAppLoader.Impl {
    private final String baseUrl;

    public HttpLoader(String baseUrl) {
        this.baseUrl = baseUrl.endsWith("/") ? baseUrl : baseUrl + "/";
    }

    @Override
    public Uri loadMedia(String cwdRelativePath) throws MalformedURLException {
        return Uri.parse(new URL(new URL(baseUrl), cwdRelativePath).toString());
    }
}
