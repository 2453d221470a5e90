package com.tt.miniapp.service.suffixmeta;

/**
 * An app's suffix meta, as served at one of its suffix meta urls (SpringCelebrationHelper).
 */
public class SuffixMetaEntity {
}
