package com.tt.option.share;

/**
 * The channel a share goes out through, as the host names it; the runtime passes it on untouched.
 */
public enum ShareChannel {
}
