/*
 * An abstract keyboard service bound to an app context through its provider. Implementers show,
 * update and hide the input and answer each request on the given ResultListener.
 */
package com.bytedance.bdp;

import com.bytedance.bdp.appbase.base.AppBaseContextHandler;

import org.jetbrains.annotations.NotNull;

/**
 * The app's soft keyboard input: shows it over the page, sets its text, hides it. The listener's
 * onCancel reports the step done, onError its failure.
 */
public abstract class ImeService extends AppBaseContextHandler<AbstractProvider> {
    public ImeService(@NotNull AbstractProvider provider) {
        super(provider);
    }

    /**
     * Arguments arrive as the caller prepared them; KeyboardApi, for one, fills in "done" and 100
     * before calling.
     */
    public abstract void showKeyboard(boolean keepKeyboard, @NotNull String type, @NotNull String value,
                                      int maxLength, boolean multiple, @NotNull ResultListener listener);

    public abstract void setValue(@NotNull String value, @NotNull ResultListener resultListener);

    public abstract void hideKeyboard(@NotNull ResultListener resultListener);
}
