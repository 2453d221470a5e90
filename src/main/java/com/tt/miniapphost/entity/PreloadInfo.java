/*
 * Immutable preload request holding a schema and its tech type; the app id is not stored but
 * parsed from the schema.
 */
package com.tt.miniapphost.entity;

/**
 * An app to preload: its schema and its tech type (1 mini app, 2 mini game, ...).
 */
public class PreloadInfo {
    private final String schema;
    private final int techType;

    public PreloadInfo(String schema, int techType) {
        this.schema = schema;
        this.techType = techType;
    }

    public String getSchema() {
        return schema;
    }

    public int getTechType() {
        return techType;
    }

    /** The id of the app the schema opens; null when the schema names none. */
    public String getAppId() {
        // Parses the schema anew on every call; when MicroSchemaEntity.parse returns null, this
        // returns null too.
        com.bytedance.bdp.bdpbase.util.MicroSchemaEntity entity = com.bytedance.bdp.bdpbase.util.MicroSchemaEntity.parse(schema);
        return entity != null ? entity.getAppId() : null;
    }
}
