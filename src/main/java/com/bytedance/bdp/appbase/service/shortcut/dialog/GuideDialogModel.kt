/*
 * These are alias names only: each refers to the same class and adds no behaviour.
 */
package com.bytedance.bdp.appbase.service.shortcut.dialog

// The names the install guide dialog (DesktopShortcutHandler) uses for the shortcut dialog parts.
typealias GuideDialogModel = DialogConfig
typealias DialogTextModel = SingleTextItem
typealias DialogContentModel = ItemList
