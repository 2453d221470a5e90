// Stand-in for the renderer's LynxView. The real view renders templates through a native engine;
// this plain one is an empty frame: a rendered template shows nothing, its clients are told the
// page started, loaded and showed its (empty) first screen, and named elements are found by tag.
package com.lynx.tasm;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class LynxView extends FrameLayout {
    private final List<LynxViewClient> clients = new ArrayList<>();

    public LynxView(Context context) {
        super(context);
    }

    public void addLynxViewClient(LynxViewClient client) {
        if (client != null) {
            clients.add(client);
        }
    }

    public void renderTemplateWithBaseUrl(byte[] template, String data, String baseUrl) {
        for (LynxViewClient client : new ArrayList<>(clients)) {
            client.onPageStart(baseUrl);
        }
        for (LynxViewClient client : new ArrayList<>(clients)) {
            client.onLoadSuccess();
            client.onFirstScreen();
        }
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findViewByName(String name) {
        return (T) findViewWithTag(name);
    }

    public void destroy() {
        clients.clear();
        removeAllViews();
    }
}
