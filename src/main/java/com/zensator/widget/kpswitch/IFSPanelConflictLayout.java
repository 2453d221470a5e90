package com.zensator.widget.kpswitch;

import android.view.Window;

/**
 * 判断软键盘开启状态
 */
public interface IFSPanelConflictLayout {
    /**
     * 开始记录
     */
    void recordKeyboardStatus(Window mWindow);
}
