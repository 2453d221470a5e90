package com.tt.miniapp.video.patchad;

import com.tt.miniapp.video.base.BaseVideoController;

/**
 * The controller of a video with ads before and after it (pre-roll, post-roll).
 */
public abstract class PatchAdVideoController extends BaseVideoController {
}
