package com.zensator.widget.kpswitch;

/**
 * Container notified of keyboard visibility and given new panel heights.
 */
public interface IPanelHeightTarget {
    /**
     * 获取容器高度
     */
    int getHeight();

    /**
     * 键盘显示隐藏
     *
     * @param showing true when keyboard is showing ,or return false.
     */
    void onKeyboardShowing(boolean showing);

    /**
     * 刷新高度
     */
    void refreshHeight(int height);
}
