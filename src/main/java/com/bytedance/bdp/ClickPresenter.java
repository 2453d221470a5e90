/*
 * Package-private two-method interface that defines no threading rules and no return values.
 */
package com.bytedance.bdp;

/**
 * Owner of a clickable view: the click runs its action, then the hook after it (see ClickDelegate).
 */
interface ClickPresenter {
    void performAction();

    void onActionPerformed();
}
