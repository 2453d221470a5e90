/*
 * A single instance is created eagerly and shared by the process. The title bar stores its more
 * button here, and isIgnored reads that button's visibility each time it is asked.
 */
package com.bytedance.bdp;

import android.view.View;
import android.widget.ImageView;

/**
 * Process-wide holder of what the page's privacy notice is about: the capability in use
 * ({@link SecrecyInfo}, none until one starts) and the title bar's more button the notice belongs
 * to.
 */
public class SecrecyInfoHost {
    private static final SecrecyInfoHost INSTANCE = new SecrecyInfoHost();

    private SecrecyInfo secrecyInfo;

    private ImageView moreButton;

    public static SecrecyInfoHost getInstance() {
        return INSTANCE;
    }

    /** The title bar calls this once it has found its more button. */
    public void attachMoreButton(ImageView moreButton) {
        this.moreButton = moreButton;
    }

    SecrecyInfo getSecrecyInfo() {
        return secrecyInfo;
    }

    /** No notice is shown while there is no more button on screen to go with it. */
    boolean isIgnored(SecrecyInfo info) {
        // Visibility is read on every call, so a button hidden or shown later changes the answer
        // without another attach; INVISIBLE and GONE both count as not shown.
        return moreButton == null || moreButton.getVisibility() != View.VISIBLE;
    }
}
