/*
 * A host-implemented service offering two strings: a fallback address and a format to be filled
 * with a language code.
 */
package com.bytedance.bdp;

/**
 * The host's address of a localized page (the shortcut tutorial): the one to use while the locale
 * is not known yet, and the format that takes the language code.
 */
public interface LanguageLabelProvider extends BaseServiceMarker {
    String getDefaultLabel();

    String getLabelFormat();
}
