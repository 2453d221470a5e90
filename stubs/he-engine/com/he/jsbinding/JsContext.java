// Stand-in for the script engine's JsContext: a JS context; work is run in it as a ScopeCallback
// given a scope.
package com.he.jsbinding;

public class JsContext {
    public interface ScopeCallback {
        void run(JsScopedContext scope);
    }
}
