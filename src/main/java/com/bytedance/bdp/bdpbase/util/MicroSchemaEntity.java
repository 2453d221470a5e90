/*
 * Parses and builds launch schemas by passing every parameter through putParam. putParam stores
 * the raw value in the ordered params map and, for the known keys, also copies it into a typed
 * field. parse reads the query parameters of a hierarchical Uri whose host names a Host constant.
 * Each static parseX helper parses the whole string again to pull out one value. toSchema writes
 * params back in insertion order, turning map values into JSON text. The Builder fills a fresh
 * entity through the same putParam path.
 */
package com.bytedance.bdp.bdpbase.util;

import android.net.Uri;
import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * A mini app / mini game launch schema: {@code sslocal://microapp?app_id=..&start_page=..&query={..}
 * &scene=..&version_type=current&bdp_log={..}&extra={..}}. query, bdp_log and extra carry JSON
 * objects; every other parameter is kept as given.
 */
public class MicroSchemaEntity {
    private static final String SCHEME = "sslocal";
    private static final String KEY_APP_ID = "app_id";
    private static final String KEY_START_PAGE = "start_page";
    private static final String KEY_QUERY = "query";
    private static final String KEY_SCENE = "scene";
    private static final String KEY_VERSION_TYPE = "version_type";
    private static final String KEY_BDP_LOG = "bdp_log";
    private static final String KEY_EXTRA = "extra";
    private static final String KEY_ID = "id";
    private static final String KEY_LAUNCH_MODE = "launch_mode";

    /**
     * These defaults hold until a parse or build changes them: a schema without version_type reads
     * as CURRENT, and a built entity without a host is a microapp.
     */
    private Host host = Host.MICROAPP;
    private String appId;
    private String startPage;
    private Map<String, Object> query;
    private String scene;
    private VersionType versionType = VersionType.CURRENT;
    private Map<String, Object> bdpLog;
    private Map<String, Object> extra;
    private String id;
    /** Every parameter of the schema, as parsed or put. */
    private final Map<String, Object> params = new LinkedHashMap<>();

    /** Parses a schema; null when it is empty, not hierarchical or names an unknown host. */
    public static MicroSchemaEntity parse(String schema) {
        if (TextUtils.isEmpty(schema)) {
            return null;
        }
        Uri uri;
        try {
            uri = Uri.parse(schema);
        } catch (Exception e) {
            return null;
        }
        // Only hierarchical URIs have a query to read; mailto:x, for example, is opaque and gives
        // null.
        if (!uri.isHierarchical()) {
            return null;
        }
        // The scheme itself is not checked, so any scheme with host microapp or microgame parses.
        Host host = Host.fromName(uri.getHost());
        if (host == null) {
            return null;
        }
        MicroSchemaEntity entity = new MicroSchemaEntity();
        entity.host = host;
        for (String key : uri.getQueryParameterNames()) {
            // getQueryParameter returns the decoded first value when a key repeats, so duplicate
            // keys collapse to their first value.
            String value = uri.getQueryParameter(key);
            if (value != null) {
                entity.putParam(key, value);
            }
        }
        return entity;
    }

    public static MicroSchemaEntity parseFromSchema(String schema) {
        return parse(schema);
    }

    public static MicroSchemaEntity parseSchema(String schema) {
        return parse(schema);
    }

    public static boolean isValidSchema(String schema) {
        MicroSchemaEntity entity = parse(schema);
        return entity != null && !TextUtils.isEmpty(entity.appId);
    }

    public static LaunchFromInfo parseLaunchFrom(String schema) {
        MicroSchemaEntity entity = parse(schema);
        String launchFrom = entity == null ? null : entity.getLaunchFrom();
        // An empty launch_from gives null, so callers never receive a LaunchFromInfo with an empty
        // name.
        return TextUtils.isEmpty(launchFrom) ? null : new LaunchFromInfo(launchFrom);
    }

    public static TtidInfo parseTtid(String schema) {
        // ttid and bdpsum have no field of their own and are read from params only.
        String ttid = paramOf(schema, "ttid");
        return ttid == null ? null : new TtidInfo(ttid);
    }

    public static SceneInfo parseScene(String schema) {
        MicroSchemaEntity entity = parse(schema);
        String scene = entity == null ? null : entity.scene;
        return TextUtils.isEmpty(scene) ? null : new SceneInfo(scene);
    }

    public static BdpSumInfo parseBdpSum(String schema) {
        String sum = paramOf(schema, "bdpsum");
        return sum == null ? null : new BdpSumInfo(sum);
    }

    private static String paramOf(String schema, String key) {
        MicroSchemaEntity entity = parse(schema);
        Object value = entity == null ? null : entity.params.get(key);
        // A missing or empty parameter gives null. Any other value is turned into text; for
        // example, ttid=abc gives abc.
        return value == null || TextUtils.isEmpty(value.toString()) ? null : value.toString();
    }

    /** Sets one parameter; the known keys also set the matching field. */
    public void putParam(String key, Object value) {
        if (key == null) {
            return;
        }
        // The fields take the text form. For the map-valued keys, params keeps the original value,
        // so toSchema later writes it as JSON.
        String text = value == null ? null : value.toString();
        switch (key) {
            case KEY_APP_ID:
                appId = text;
                break;
            case KEY_START_PAGE:
                startPage = text;
                break;
            case KEY_QUERY:
                // A Map is copied, and anything else is read as JSON text. Text that is not a JSON
                // object leaves the field null, while params still keeps the raw string.
                query = value instanceof Map ? castMap(value) : jsonToMap(text);
                break;
            case KEY_SCENE:
                scene = text;
                break;
            case KEY_VERSION_TYPE:
                // Unknown or null text resets versionType to CURRENT.
                versionType = VersionType.fromString(text);
                break;
            case KEY_BDP_LOG:
                bdpLog = value instanceof Map ? castMap(value) : jsonToMap(text);
                break;
            case KEY_EXTRA:
                extra = value instanceof Map ? castMap(value) : jsonToMap(text);
                break;
            case KEY_ID:
                id = text;
                break;
            default:
                break;
        }
        // A null value removes the key from params. The field above has still been set, to null
        // or, for version_type, to CURRENT.
        if (value == null) {
            params.remove(key);
        } else {
            params.put(key, value);
        }
    }

    /** The schema string, parameters URL-encoded, maps written as JSON. */
    public String toSchema() {
        Uri.Builder builder = new Uri.Builder().scheme(SCHEME).authority(host.getName());
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            Object value = entry.getValue();
            // Map values become JSON objects and other values use String.valueOf.
            // appendQueryParameter then percent-encodes them, so query {"a":1} goes out as
            // query=%7B%22a%22%3A1%7D.
            String text = value instanceof Map ? new JSONObject(castMap(value)).toString() : String.valueOf(value);
            builder.appendQueryParameter(entry.getKey(), text);
        }
        return builder.build().toString();
    }

    public Host getHost() {
        return host;
    }

    public String getAppId() {
        return appId;
    }

    public String getStartPage() {
        return startPage;
    }

    public void setStartPage(String startPage) {
        putParam(KEY_START_PAGE, startPage);
    }

    public String getPath() {
        return startPage;
    }

    public String getId() {
        return id;
    }

    public Map<String, Object> getQuery() {
        return query;
    }

    public Map<String, Object> getQueryMap() {
        return query;
    }

    public String getScene() {
        return scene;
    }

    public VersionType getVersionType() {
        return versionType;
    }

    public boolean isDebug() {
        return versionType == VersionType.LOCAL_DEV;
    }

    public boolean isPreview() {
        return versionType == VersionType.PREVIEW || versionType == VersionType.AUDIT;
    }

    /** The bdp_log object: launch_from, location and the like. */
    public Map<String, Object> getLogMap() {
        return bdpLog;
    }

    public Map<String, Object> getExtraMap() {
        return extra;
    }

    /** Every parameter of the schema. */
    public Map<String, Object> getQueryParams() {
        return params;
    }

    /**
     * Returns the same map as getQueryParams. Changes made to it bypass putParam and leave the
     * typed fields as they were.
     */
    public Map<String, Object> getExtraParams() {
        return params;
    }

    public String getTechType() {
        // tech_type has no constant or field and is read from params as text.
        Object techType = params.get("tech_type");
        return techType == null ? null : techType.toString();
    }

    /** launch_from, from bdp_log or else from the top-level parameters. */
    public String getLaunchFrom() {
        // bdp_log wins: with bdp_log {"launch_from":"feed"} and launch_from=menu at the top level,
        // the result is feed.
        Object launchFrom = bdpLog == null ? null : bdpLog.get("launch_from");
        if (launchFrom == null) {
            launchFrom = params.get("launch_from");
        }
        return launchFrom == null ? null : launchFrom.toString();
    }

    public LaunchMode getLaunchMode() {
        Object mode = params.get(KEY_LAUNCH_MODE);
        // An unknown value gives null rather than a default, unlike VersionType.
        return mode == null ? null : LaunchMode.fromString(mode.toString());
    }

    public ParamForSpecial getParamForSpecial() {
        Object special = params.get("_param_for_special");
        return special == null || TextUtils.isEmpty(special.toString()) ? null : new ParamForSpecial(special.toString());
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> castMap(Object value) {
        // Copies into a LinkedHashMap, so later top-level changes to the caller's map do not reach
        // the entity. The cast is unchecked, so non-String keys show up only when they are used.
        return new LinkedHashMap<>((Map<String, Object>) value);
    }

    private static Map<String, Object> jsonToMap(String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return toMap(new JSONObject(json));
        } catch (JSONException e) {
            return null;
        }
    }

    private static Map<String, Object> toMap(JSONObject object) throws JSONException {
        // This is a HashMap, so the key order of the parsed JSON is not kept, unlike in the outer
        // params map.
        Map<String, Object> map = new HashMap<>();
        Iterator<String> keys = object.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            map.put(key, fromJson(object.get(key)));
        }
        return map;
    }

    /**
     * Turns nested JSONObject and JSONArray values into maps and lists recursively. Strings,
     * numbers, booleans and JSONObject.NULL pass through unchanged.
     */
    private static Object fromJson(Object value) throws JSONException {
        if (value instanceof JSONObject) {
            return toMap((JSONObject) value);
        }
        if (value instanceof JSONArray) {
            JSONArray array = (JSONArray) value;
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                list.add(fromJson(array.get(i)));
            }
            return list;
        }
        return value;
    }

    public enum Host {
        /**
         * Each host's name is the URI authority that toSchema writes and fromName matches.
         */
        MICROAPP("microapp"), MICROGAME("microgame");

        private final String name;

        Host(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }

        static Host fromName(String name) {
            for (Host host : values()) {
                // Matching is exact and case-sensitive, and a null name gives null.
                if (host.name.equals(name)) {
                    return host;
                }
            }
            return null;
        }
    }

    public enum AppType {
        MICROAPP, MICROGAME
    }

    public enum VersionType {
        CURRENT, LATEST, AUDIT, PREVIEW, LOCAL_DEV;

        /** Case-insensitive; anything unknown is CURRENT. */
        public static VersionType fromString(String value) {
            if (value != null) {
                for (VersionType type : values()) {
                    // For example, latest, LATEST and Latest all give LATEST.
                    if (type.name().equalsIgnoreCase(value)) {
                        return type;
                    }
                }
            }
            return CURRENT;
        }
    }

    /** How a card or page opens: in the current page, or on its own. */
    public enum LaunchMode {
        /**
         * The constant names are lower case, so name() matches the schema text directly.
         */
        current, standalone;

        /**
         * A null value matches nothing and gives null, because equalsIgnoreCase(null) is false.
         */
        static LaunchMode fromString(String value) {
            for (LaunchMode mode : values()) {
                if (mode.name().equalsIgnoreCase(value)) {
                    return mode;
                }
            }
            return null;
        }
    }

    /** One named value read from a schema. */
    public static class NamedParam {
        private final String name;

        NamedParam(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }

    public static class LaunchFromInfo extends NamedParam {
        LaunchFromInfo(String name) {
            super(name);
        }
    }

    public static class TtidInfo extends NamedParam {
        TtidInfo(String name) {
            super(name);
        }
    }

    public static class SceneInfo extends NamedParam {
        SceneInfo(String name) {
            super(name);
        }
    }

    public static class BdpSumInfo extends NamedParam {
        BdpSumInfo(String name) {
            super(name);
        }
    }

    public static class ParamForSpecial extends NamedParam {
        ParamForSpecial(String name) {
            super(name);
        }
    }

    /**
     * Each setter goes through putParam, so building and parsing fill the same fields. A null
     * argument removes that parameter.
     */
    public static class Builder {
        private final MicroSchemaEntity entity = new MicroSchemaEntity();

        public Builder setAppId(String appId) {
            entity.putParam(KEY_APP_ID, appId);
            return this;
        }

        public Builder appId(String appId) {
            return setAppId(appId);
        }

        public Builder setStartPage(String startPage) {
            entity.putParam(KEY_START_PAGE, startPage);
            return this;
        }

        public Builder path(String path) {
            return setStartPage(path);
        }

        public Builder setId(String id) {
            entity.putParam(KEY_ID, id);
            return this;
        }

        public Builder setQuery(Map<String, ?> query) {
            entity.putParam(KEY_QUERY, query);
            return this;
        }

        public Builder query(Map<String, ?> query) {
            return setQuery(query);
        }

        public Builder setScene(String scene) {
            entity.putParam(KEY_SCENE, scene);
            return this;
        }

        public Builder scene(String scene) {
            return setScene(scene);
        }

        public Builder setHost(Host host) {
            // The host is a field only, not a parameter, and it reaches toSchema as the authority.
            entity.host = host;
            return this;
        }

        public Builder appType(AppType appType) {
            return setHost(appType == AppType.MICROGAME ? Host.MICROGAME : Host.MICROAPP);
        }

        public Builder versionType(VersionType versionType) {
            // Stored as lower-case text, so LOCAL_DEV becomes local_dev, which fromString reads
            // back case-insensitively.
            entity.putParam(KEY_VERSION_TYPE, versionType.name().toLowerCase(Locale.ROOT));
            return this;
        }

        /** The bdp_log object (launch_from, location). */
        public Builder setExtra(Map<String, ?> bdpLog) {
            entity.putParam(KEY_BDP_LOG, bdpLog);
            return this;
        }

        public Builder extraData(Map<String, ?> bdpLog) {
            return setExtra(bdpLog);
        }

        public Builder extraParams(Map<String, ?> extra) {
            entity.putParam(KEY_EXTRA, extra);
            return this;
        }

        /**
         * Returns the builder's own entity, so calling a setter after build changes the entity
         * already returned.
         */
        public MicroSchemaEntity build() {
            return entity;
        }
    }
}
