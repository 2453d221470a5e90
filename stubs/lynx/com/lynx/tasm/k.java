// Stand-in for the renderer's view builder (obfuscated name k): collects the JS modules, UI
// behaviours and argument sets a view is built with, and builds the view.
package com.lynx.tasm;

import android.content.Context;

import com.lynx.tasm.behavior.Behavior;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class k {
    final Map<String, Object[]> modules = new LinkedHashMap<>();
    final List<Behavior> behaviors = new ArrayList<>();
    final List<i> argSets = new ArrayList<>();

    public void a(String name, Class<?> moduleClass, Object param) {
        modules.put(name, new Object[] {moduleClass, param});
    }

    public void a(List<Behavior> list) {
        behaviors.addAll(list);
    }

    public void a(i argSet) {
        argSets.add(argSet);
    }

    public LynxView a(Context context) {
        return new LynxView(context, modules);
    }
}
