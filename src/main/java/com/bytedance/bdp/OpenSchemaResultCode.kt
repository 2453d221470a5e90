/*
 * One constant only, so every business error of opening a schema has the same reason.
 */
package com.bytedance.bdp

/** Why opening a schema did not happen. */
enum class OpenSchemaResultCode {
    HOST_OPEN_SCHEMA_FAIL
}
