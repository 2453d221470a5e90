// Stand-in for the renderer's LynxView. The real view renders templates through a native engine;
// this plain one is an empty frame: a rendered template shows nothing, its clients are told the
// page started, loaded and showed its (empty) first screen, and named elements are found by tag.
// It runs no script: the native module a script would call by name is made on asking (module),
// as the renderer makes it, from the class and param the view was built with.
package com.lynx.tasm;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.lynx.tasm.behavior.LynxContext;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LynxView extends FrameLayout {
    private final List<LynxViewClient> clients = new ArrayList<>();
    private final Map<String, Object[]> modules;
    private final Map<String, Object> made = new HashMap<>();

    public LynxView(Context context) {
        this(context, new HashMap<>());
    }

    LynxView(Context context, Map<String, Object[]> modules) {
        super(context);
        this.modules = modules;
    }

    /** The native module registered under the name, made once with the page's context; null when none is. */
    public synchronized Object module(String name) throws ReflectiveOperationException {
        Object[] entry = modules.get(name);
        if (entry != null && !made.containsKey(name)) {
            made.put(name, ((Class<?>) entry[0]).getConstructor(LynxContext.class, Object.class).newInstance(new LynxContext(getContext()), entry[1]));
        }
        return made.get(name);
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
