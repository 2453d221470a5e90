/*
 * Contract for a layout that shows or hides a panel in step with the soft keyboard.
 */
package com.zensator.widget.kpswitch;

public interface IPanelConflictLayout {
    void handleShow();

    void handleHide();

    /**
     * 键盘是否处于显示状态
     */
    boolean isKeyboardShowing();

    /**
     * 面板是否可见
     */
    boolean isVisible();

    /**
     * 忽略推荐高度 （直接设定键盘高度时会用到（或者提前计算好了键盘高度））
     */
    void setIgnoreRecommendHeight(boolean ignore);
}
