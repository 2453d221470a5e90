/*
 * Method annotation retained at runtime, so reflection can read the JS function name it assigns.
 */
package com.tt.miniapp.jsbridge;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface JsBridgeFunction {
    String jsfunctionname();
}
