package com.bytedance.bdp;

import androidx.annotation.Nullable;

/**
 * Mutable holder that lets a settings result be set later; target may stay null.
 */
public class TargetHolder {
    @Nullable
    public SettingsResult target;
}
