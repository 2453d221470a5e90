/*
 * Lets code that holds only an Activity get a result back through a callback.
 * startActivityForResult builds a ResultFragment that carries the intent, request code and
 * callback, and adds it at once. The fragment's onCreate starts the intent. Its onActivityResult
 * hands a result with the matching code to the callback once, then removes the fragment.
 */
package com.bytedance.bdp.bdpbase.util;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

/**
 * Starts an activity for a result and hands the result to a callback instead of the activity's
 * onActivityResult: a fragment without a view is added to the activity, starts the intent and
 * removes itself when the result comes back.
 */
public class ActivityResultHelper {

    public interface ActivityResultCallback {
        void onActivityResult(int requestCode, int resultCode, @Nullable Intent data);
    }

    private static final String TAG = "ActivityResultHelper";

    @NonNull
    private final Activity activity;

    public ActivityResultHelper(@NonNull Activity activity) {
        this.activity = activity;
    }

    /**
     * The activity must be a FragmentActivity for the callback to hear the result; any other
     * activity only starts the intent (its own onActivityResult gets the result).
     */
    public void startActivityForResult(@NonNull Intent intent, int requestCode, @NonNull ActivityResultCallback callback) {
        if (!(activity instanceof FragmentActivity)) {
            activity.startActivityForResult(intent, requestCode);
            return;
        }
        FragmentManager manager = ((FragmentActivity) activity).getSupportFragmentManager();
        ResultFragment fragment = new ResultFragment();
        fragment.intent = intent;
        fragment.requestCode = requestCode;
        fragment.callback = callback;
        // The intent and callback live in plain fields. Retaining the instance keeps the same
        // object, and so those fields, across a configuration change.
        fragment.setRetainInstance(true);
        // The tag joins TAG and the request code, for example ActivityResultHelper42. The add runs
        // immediately rather than being posted, even after the host has saved its state.
        manager.beginTransaction().add(fragment, TAG + requestCode).commitNowAllowingStateLoss();
    }

    /** Starts the intent once added; hands the result on and goes. */
    public static class ResultFragment extends Fragment {
        Intent intent;
        int requestCode;
        ActivityResultCallback callback;

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (intent == null) {
                // Re-created after the process died: nobody waits for the result any more.
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            startActivityForResult(intent, requestCode);
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            // Any other request code is ignored, and the fragment stays added and keeps waiting.
            if (requestCode != this.requestCode) {
                return;
            }
            ActivityResultCallback current = callback;
            // The field is cleared before removal, so a second delivery with the same code finds
            // no callback and calls nothing.
            callback = null;
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (current != null) {
                current.onActivityResult(requestCode, resultCode, data);
            }
        }
    }
}
