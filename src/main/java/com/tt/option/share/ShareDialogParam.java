package com.tt.option.share;

/**
 * What the host's share panel is opened with.
 */
public class ShareDialogParam {
}
