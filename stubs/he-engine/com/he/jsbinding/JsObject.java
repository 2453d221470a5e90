// Stand-in for the script engine's JsObject: an object's properties, kept in a map. Calling a
// method takes its arguments off the scope's stack and keeps the call (name, then the arguments
// in push order); with no JS engine the method does not run.
package com.he.jsbinding;

import android.util.Log;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class JsObject {
    private final JsScopedContext scope;
    private final Map<String, Object> properties = new HashMap<>();
    /** The methods called on this object, each as its name followed by its arguments. */
    public final List<List<Object>> calls = new CopyOnWriteArrayList<>();

    JsObject(JsScopedContext scope) {
        this.scope = scope;
    }

    public void set(String key, String value) {
        properties.put(key, value);
    }

    public void set(String key, JsObject value) {
        properties.put(key, value);
    }

    public String getString(String key) {
        Object v = properties.get(key);
        return v instanceof String ? (String) v : null;
    }

    public JsObject getObject(String key) {
        Object v = properties.get(key);
        return v instanceof JsObject ? (JsObject) v : null;
    }

    public void callMethod(String name, int argc) {
        List<Object> call = scope.drop(argc);
        call.add(0, name);
        calls.add(call);
        Log.w("JsObject", "no script engine: " + name + " not called");
    }
}
