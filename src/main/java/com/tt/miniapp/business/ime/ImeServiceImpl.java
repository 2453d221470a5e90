/*
 * Drives the mini app's soft keyboard around a KeyboardInputView found by searching the current
 * activity's content view tree. showKeyboard, on the UI thread, sets the confirm button's label
 * and click listener and configures the input field's action, line mode, length limit, text,
 * height and width. It then focuses the field and asks the InputMethodManager to show the
 * keyboard. setValue changes the field's text, and hideKeyboard hides the keyboard from the game
 * field or from the render's focused native view. The two listeners call back into
 * sendKeyboardConfirmEvent and hideSoftInput, and outcomes reach the caller's ResultListener as
 * onCancel or onError.
 */
package com.tt.miniapp.business.ime;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bytedance.bdp.AbstractProvider;
import com.bytedance.bdp.ImeService;
import com.bytedance.bdp.ResultListener;
import com.bytedance.bdp.ThreadUtils2;
import com.tt.miniapp.AppbrandApplicationImpl;
import com.tt.miniapp.R;
import com.tt.miniapp.WebViewManager;
import com.tt.miniapp.view.keyboard.KeyboardInputView;
import com.tt.miniapp.view.keyboard.KeyboardLayout;
import com.tt.miniapphost.AppBrandLogger;
import com.tt.miniapphost.AppbrandContext;
import com.tt.miniapphost.HostInstanceHolder;
import com.tt.miniapphost.MiniappHostBase;
import com.tt.miniapphost.entity.AppInfoEntity;
import com.tt.miniapphost.util.ResourceUtil;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

public class ImeServiceImpl extends ImeService {
    /**
     * Shared between the blocks of showKeyboard's UI task: the first block stores the input view's
     * confirm button here, and the second reads its measured width to size the EditText. Each
     * showKeyboard run overwrites it, and it is null when no KeyboardInputView is found.
     */
    private TextView confirmTextView;

    public ImeServiceImpl(@NotNull AbstractProvider provider) {
        super(provider);
    }

    /**
     * Reports onError when the activity, app info, render or focused view is missing, and calls
     * onCancel when hideSoftInput returns true. Games and other apps differ only in which view
     * supplies the window token.
     */
    @Override
    public void hideKeyboard(@NotNull ResultListener resultListener) {
        MiniappHostBase activity = AppbrandContext.getInstance().getCurrentActivity();

        if (activity == null) {
            resultListener.onError("Can't get activity.");
            return;
        }

        AppInfoEntity appInfo = AppbrandApplicationImpl.getInstance().getAppInfo();

        if (appInfo == null) {
            resultListener.onError("Can't get app info.");
            return;
        }

        if (appInfo.isGame()) {
            // For games the view to hide is the KeyboardInputView's EditText; if it is null,
            // hideSoftInput still returns true when a KeyboardLayout reports no keyboard shown,
            // and false otherwise.
            KeyboardInputView keyboardInputView = findKeyboardInputView(activity);
            EditText editText = keyboardInputView == null ? null : keyboardInputView.getEditText();
            boolean success = hideSoftInput(editText, activity);
            if (success) {
                resultListener.onCancel();
            } else {
                resultListener.onError("Failed to hide soft input from window.");
            }
        } else {
            // Other apps use the focused native view of the current render, so an input must hold
            // focus before hiding is attempted.
            WebViewManager.Render iRender = AppbrandApplicationImpl.getInstance().getWebViewManager().getCurrentIRender();
            if (iRender == null) {
                resultListener.onError("Can't get current render.");
                return;
            }
            View focusedView = iRender.getNativeViewManager().getFocusedView();
            if (focusedView == null) {
                resultListener.onError("Can't get focused input.");
                return;
            }
            boolean success = hideSoftInput(focusedView, activity);
            if (success) {
                resultListener.onCancel();
            } else {
                resultListener.onError("Failed to hide soft input method from window.");
            }
        }
    }

    /**
     * Try to hide SoftInput and return whether it succeeded.
     */
    final boolean hideSoftInput(View focusedView, Activity activity) {
        // When a KeyboardLayout exists and reports the keyboard hidden, the method returns true
        // without touching the input method. Otherwise, including when no KeyboardLayout is found,
        // it returns the result of hiding from the focused view's window, and a null view or
        // manager gives false.
        View view = findViewOfClass(activity.findViewById(android.R.id.content), KeyboardLayout.class);
        if (!(view instanceof KeyboardLayout) || ((KeyboardLayout) view).isKeyboardShown()) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (focusedView != null && imm != null) {
                return imm.hideSoftInputFromWindow(focusedView.getWindowToken(), 0);
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    /**
     * Depth-first preorder search for the first view whose runtime class name equals c's name
     * exactly, so subclasses of c do not match. Children are visited in index order and the first
     * hit ends the search; a null view or no match returns null.
     */
    private View findViewOfClass(View v, Class c) {

        if (v == null) {
            return null;
        }

        if (TextUtils.equals(v.getClass().getName(), c.getName())) {
            return v;
        }

        if (v instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) v;
            for (int i = 0; i < parent.getChildCount(); i++) {
                View result = findViewOfClass(parent.getChildAt(i), c);
                if (result != null) {
                    return result;
                }
            }
        }

        return null;
    }

    /**
     * Replaces the EditText's text and moves the cursor to its end. The change is posted to the
     * main handler, so onCancel comes after the text is set, while a missing activity or input
     * view gets onError at once.
     */
    @Override
    public void setValue(@NotNull String value, @NotNull ResultListener resultListener) {
        MiniappHostBase activity = AppbrandContext.getInstance().getCurrentActivity();
        if (activity == null) {
            resultListener.onError("Can't get activity.");
            return;
        }
        KeyboardInputView keyboardInputView = findKeyboardInputView(activity);
        if (keyboardInputView != null) {
            EditText editText = keyboardInputView.getEditText();
            AppbrandContext.mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    editText.setText(value);
                    editText.setSelection(editText.getText().length());
                    resultListener.onCancel();
                }
            });
        } else {
            resultListener.onError("Can't find keyboard input view.");
        }
    }

    /**
     * Searches below the activity's content view, returning null without searching if that view is
     * not a ViewGroup. The cast holds because findViewOfClass returns only exact class matches.
     */
    private KeyboardInputView findKeyboardInputView(Activity activity) {
        View contentView = activity.findViewById(android.R.id.content);
        if (contentView instanceof ViewGroup) {
            return (KeyboardInputView) findViewOfClass((ViewGroup) contentView, KeyboardInputView.class);
        } else {
            return null;
        }
    }

    /**
     * Only a missing activity is reported before the UI task. Inside it, each of the three blocks
     * looks up the KeyboardInputView again and skips its work when the view or its EditText is
     * absent.
     */
    @Override
    public void showKeyboard(final boolean keepKeyboard, @NotNull final String type, @NotNull final String value,
                             final int maxLength, final boolean multiple, @NotNull final ResultListener listener) {
        final Activity activity = AppbrandContext.getInstance().getCurrentActivity();
        if (activity == null) {
            listener.onError("Can't get activity.");
            return;
        }
        ThreadUtils2.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    {
                        // mark the input view as requested to show
                        KeyboardInputView keyboardInputView = findKeyboardInputView(activity);
                        if (keyboardInputView != null) {
                            keyboardInputView.needShow = true;
                        }

                        // set confirm view text
                        confirmTextView = keyboardInputView == null ? null : keyboardInputView.getConfirmTextView();
                        if (confirmTextView != null) {
                            // The type string picks the button label; "done" and any unrecognised
                            // type get the done label.
                            switch (type) {
                                case "search":
                                    confirmTextView.setText(R.string.microapp_m_keyboard_search);
                                    break;
                                case "next":
                                    confirmTextView.setText(R.string.microapp_m_keyboard_next);
                                    break;
                                case "go":
                                    confirmTextView.setText(R.string.microapp_m_keyboard_go);
                                    break;
                                case "send":
                                    confirmTextView.setText(R.string.microapp_m_keyboard_send);
                                    break;
                                case "done":
                                default:
                                    confirmTextView.setText(R.string.microapp_m_keyboard_done);
                            }
                            // The new listener captures this call's keepKeyboard and activity and
                            // replaces any listener set by an earlier showKeyboard.
                            confirmTextView.setOnClickListener(new ImeConfirmClickListener(ImeServiceImpl.this,
                                    keyboardInputView.getEditText(), keepKeyboard, activity));
                            // Measuring with unspecified size makes getMeasuredWidth valid before
                            // layout, and the width calculation in the next block depends on it.
                            confirmTextView.measure(0, 0);
                        }
                    }

                    {
                        KeyboardInputView keyboardInputView = findKeyboardInputView(activity);
                        EditText editText = keyboardInputView == null ? null : keyboardInputView.getEditText();

                        // set value
                        if (editText != null) {
                            AppBrandLogger.info("ImeServiceImpl", value);
                            int imeOptions;
                            // The same type string selects the action value, with unknown types
                            // falling to the done case like the label switch; the input method
                            // reports this action back to ImeEditorActionListener.
                            switch (type) {
                                case "search":
                                    imeOptions = 3;
                                    break;
                                case "next":
                                    imeOptions = 5;
                                    break;
                                case "go":
                                    imeOptions = 2;
                                    break;
                                case "send":
                                    imeOptions = 4;
                                    break;
                                case "done":
                                default:
                                    imeOptions = 6;
                            }
                            editText.setImeOptions(0x10000000 | imeOptions);

                            boolean hideKeyboard;
                            // hideKeyboard is true for single-line input (multiple false); it sets
                            // single-line mode and becomes the editor listener's singleLine flag.
                            hideKeyboard = !multiple;

                            editText.setSingleLine(hideKeyboard);

                            // The new array replaces any earlier filters, and the limit also
                            // applies to the value set below, so maxLength 5 with value "abcdefg"
                            // leaves "abcde".
                            editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});

                            editText.setText(value);
                            editText.setSelection(editText.getText().length());

                            // set editText max height
                            float density = activity.getResources().getDisplayMetrics().density;
                            float dimension = 55f;
                            // Converts 55 dp to pixels with rounding: at density 2.0 this is 55 *
                            // 2 + 0.5 = 110.5, cast down to 110.
                            editText.setMaxHeight((int) (dimension * density + 0.5f));

                            // keepKeyboard becomes consumeEvent, so a keyboard meant to stay open
                            // also swallows the action key.
                            editText.setOnEditorActionListener(new ImeEditorActionListener(ImeServiceImpl.this, hideKeyboard, editText, keepKeyboard));

                            // set layout params
                            if (confirmTextView != null) {
                                // The cast assumes the EditText's parent is a RelativeLayout; any
                                // other params type throws, and the catch turns that into onError.
                                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) editText.getLayoutParams();
                                // The EditText gets the screen width left after the button's
                                // measured width and start padding, for example 1080 - 160 - 20 =
                                // 900 pixels.
                                lp.width = ResourceUtil.getScreenWidth(activity) - confirmTextView.getMeasuredWidth() - confirmTextView.getPaddingStart();
                                editText.setLayoutParams(lp);
                            }
                        }
                    }

                    {
                        KeyboardInputView keyboardInputView = findKeyboardInputView(activity);
                        // 开启键盘与输入框输入
                        boolean requested = false;
                        if (keyboardInputView != null) {
                            EditText editText = keyboardInputView.editText;
                            if (editText != null) {
                                // The EditText takes focus before showSoftInput is called on it,
                                // so typed text goes into it.
                                editText.requestFocus();
                                InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                                if (inputMethodManager != null) {
                                    // Reports the final outcome later: RESULT_SHOWN or
                                    // RESULT_UNCHANGED_SHOWN calls onCancel, and any other code
                                    // calls onError.
                                    ResultReceiver resultReceiver = new ResultReceiver(null) {
                                        @Override
                                        protected void onReceiveResult(int resultCode, Bundle resultData) {
                                            super.onReceiveResult(resultCode, resultData);

                                            boolean showed = resultCode == InputMethodManager.RESULT_SHOWN
                                                    || resultCode == InputMethodManager.RESULT_UNCHANGED_SHOWN;
                                            if (showed) {
                                                listener.onCancel();
                                            } else {
                                                listener.onError("Failed to show soft input method.");
                                            }
                                        }
                                    };
                                    // If the view, EditText or InputMethodManager is missing, or
                                    // the request is not accepted, onError is called below.
                                    requested = inputMethodManager.showSoftInput(keyboardInputView.editText, InputMethodManager.SHOW_FORCED, resultReceiver);
                                }
                            }
                        }
                        // When the request was accepted, the result comes later through the
                        // receiver, so nothing more is reported here.
                        if (!requested) {
                            listener.onError("Failed to show soft input method.");
                        }
                    }
                } catch (Exception e) {
                    // Any exception in the task, such as the layout params cast failing, ends with
                    // one generic onError; steps already done, such as label or text changes, stay
                    // in place.
                    listener.onError("Failed to show ime.");
                }
            }
        }, true);
    }

    // Sends the current input text to the JS side as the keyboard confirm event.
    void sendKeyboardConfirmEvent(EditText editText) {
        JSONObject data = new JSONObject();
        try {
            // The event carries the text at the moment of the tap or action key.
            data.put("value", editText.getText().toString());
        } catch (JSONException e) {
            // After logging, the event is still sent, just without a value field.
            AppBrandLogger.logStackTrace(6, "ImeServiceImpl", e.getStackTrace());
        }
        // The payload is a JSON string such as {"value":"hello"}, sent under the event name
        // onKeyboardConfirm.
        HostInstanceHolder.getInstance().getJsBridge().sendMsgToJsCore("onKeyboardConfirm", data.toString());
    }
}
