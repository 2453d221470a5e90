// Stand-in for the script engine's JsScopedContext: a scope with the engine's value stack and the
// global object. There is no JS engine: values pushed, objects made and properties set are kept,
// but no script runs; eval leaves undefined (null) on the stack.
package com.he.jsbinding;

import android.util.Log;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

public class JsScopedContext {
    private final Deque<Object> stack = new ArrayDeque<>();
    private final JsObject global = new JsObject(this);

    public JsObject global() {
        return global;
    }

    public JsObject createObject() {
        return new JsObject(this);
    }

    public void push(String value) {
        stack.push(value == null ? NULL : value);
    }

    public void push(int value) {
        stack.push(value);
    }

    public void push(JsObject value) {
        stack.push(value == null ? NULL : value);
    }

    public void pop() {
        stack.pop();
    }

    public void eval(String script, String name) {
        Log.w("JsScopedContext", "no script engine: not run " + (name != null ? name : script));
        stack.push(NULL);
    }

    /** Takes the top count values off the stack; returns them in push order (null for a null). */
    List<Object> drop(int count) {
        List<Object> values = new ArrayList<>();
        for (int i = 0; i < count && !stack.isEmpty(); i++) {
            Object value = stack.pop();
            values.add(0, value == NULL ? null : value);
        }
        return values;
    }

    private static final Object NULL = new Object();
}
