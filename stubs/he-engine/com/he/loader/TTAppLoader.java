// Stand-in for the script engine's app loader: wraps the host's loader implementation (impl),
// which resolves media paths of the running game, and holds the context and settings it was set
// up with until cleanup.
package com.he.loader;

import android.content.Context;
import android.net.Uri;

import com.he.SettingsProvider;

import java.io.IOException;

public class TTAppLoader {
    public final Impl impl;
    private Context context;
    private SettingsProvider settings;

    public interface Impl {
        Uri loadMedia(String cwdRelativePath) throws IOException;
    }

    public TTAppLoader(Impl impl) {
        this.impl = impl;
    }

    public void setup(Context context, SettingsProvider settings) {
        this.context = context;
        this.settings = settings;
    }

    public void cleanup() {
        context = null;
        settings = null;
    }
}
