/*
 * Names the settings sections as constants and the entries within them as nested enums. These are
 * passed as paths to ConfigSettings, which lower-cases each name to find its JSON key. Two enums
 * may share an entry name, such as MP_IDS, because each entry is looked up only inside its own
 * section.
 */
package com.bytedance.bdp;

/**
 * Keys of the runtime's settings (see ConfigSettings): each constant names one section, each
 * nested enum the entries of a section. A key is stored under its name in lower case.
 */
public enum ConfigKey {
    BDP_ADD_DESKTOP_ICON_WITH_APK,
    BDP_AGGRESSIVE_LOG_REPORT,
    BDP_AUTO_SHORT_CUT_CONFIG,
    BDP_DEVICE_SCORES,
    BDP_GAME_RECORD_MARK,
    BDP_GAME_RECORD_MARK_MORE,
    BDP_MORE_GAME_CENTER,
    BDP_PRELOAD_CONFIG,
    BDP_SPRING_FESTIVAL_CONFIG,
    BDP_THREAD_CONFIG,
    BDP_TTPKG_CONFIG,
    BDP_TTREQUEST_CONFIG,
    BDP_TTWEBVIEW_CONFIG,
    MP_HELIUM_REQUEST_TYPE,
    TT_TMA_HEADER_UNITE;

    public enum AggressiveLogReport { ENABLE_SCHEMA_ASSERT_REPORT }

    /**
     * For example, the path (BDP_AUTO_SHORT_CUT_CONFIG, MAX_TRIGGER_TIMES) reads
     * settings.bdp_auto_short_cut_config.max_trigger_times.
     */
    public enum AutoShortcutConfig { AUTO_ADD_SHORT_CUT_ENABLE, MAX_TRIGGER_TIMES, TASK_POLLING_PERIOD, TRIGGER_DURATION }

    public enum BdpThreadConfig { ENABLE_URGENT_INSERT }

    public enum BdpTtpkgConfig { PRELOAD_ENHANCE_LAUNCH_FROMS, PRELOAD_ENHANCE_LOCATIONS, PRELOAD_INFO_CACHE_DURATION }

    public enum HeaderUnite { IS_NEW_HEADER }

    public enum HeliumKeys { MP_IDS, REQ_TYPE }

    public enum PreloadSetting { PRELOAD_CANCEL_IF_LAUNCH, PRELOAD_COMMANDS }

    public enum TTWebViewConfig { PUBLISH_LAUNCH_MSG_BY_V8PIPE, V8SHARE_SWITCH }

    public enum TtPkgConfig { SUBPKG_PRELOAD_ALL }

    public enum TtRequestKeys { MP_IDS, REQUEST_TYPE }
}
