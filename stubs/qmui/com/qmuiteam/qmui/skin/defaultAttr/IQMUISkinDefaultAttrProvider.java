// Stand-in for the UI library's default skin attribute provider interface.
package com.qmuiteam.qmui.skin.defaultAttr;

public interface IQMUISkinDefaultAttrProvider {
}
