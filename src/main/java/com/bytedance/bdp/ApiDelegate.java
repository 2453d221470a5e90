/*
 * A BaseCallbackContext bound to an AbstractProvider; its one constructor hands the provider to
 * the superclass.
 */
package com.bytedance.bdp;

import org.jetbrains.annotations.NotNull;

public class ApiDelegate extends BaseCallbackContext {
    public ApiDelegate(@NotNull AbstractProvider abstractProvider) {
        super(abstractProvider);
    }
}
