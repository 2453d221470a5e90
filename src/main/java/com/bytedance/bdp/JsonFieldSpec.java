package com.bytedance.bdp;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

import org.json.JSONObject;

/**
 * 用于校验 JSONObject 中字段类型是否合规的类
 */
public class JsonFieldSpec {
    /**
     * Key looked up with JSONObject.opt, so a missing key and a JSON null are both treated as
     * absent.
     */
    @NonNull
    public final String key;
    @NonNull
    public final Class type;
    /**
     * When false, an absent value passes, but a present value of the wrong type still fails.
     */
    public final boolean required;

    /**
     * 用于校验 JSONObject 中字段类型是否合规的类
     * @param key object 的 key
     * @param type object value 的类型,
     *             当该字段缺失时，如果该字段有默认值，建议只指定为具体类型，不接受默认值的如果缺失则当非法
     * @param required 是否必须包含该字段, true 为必须，false 为非必须
     */
    public JsonFieldSpec(@NonNull String key, @NonNull Class type, boolean required) {
        this.key = key;
        this.type = type;
        this.required = required;
    }

    /**
     * 校验 object 中的字段是否合规。
     * @param object 被判断的 object
     * @param fieldsSpec 规则，object 或规则为空时返回 null
     * @return object 不合规的字段， null 为合法
     */
    @Nullable
    public static JsonFieldSpec findInvalidField(@Nullable JSONObject object, @Nullable List<JsonFieldSpec> fieldsSpec) {
        // A null object or a null spec list counts as valid, so callers cannot tell it apart from
        // a passing check.
        if (object == null || fieldsSpec == null) {
            return null;
        }

        // Specs are checked in list order and the first failing one is returned, so order decides
        // which error is reported.
        for (JsonFieldSpec spec : fieldsSpec) {
            Object value = object.opt(spec.key);
            if (value != null) {
                // isInstance is an exact class check, so a spec of Integer.class rejects a Long or
                // Double value even when it is numerically whole.
                if (!spec.type.isInstance(value)) {
                    return spec;
                }
            } else if (spec.required) {
                return spec;
            }
        }

        return null;
    }
}
