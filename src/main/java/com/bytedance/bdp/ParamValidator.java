/*
 * Validates a JSON parameter object in two stages: it checks the top-level fields type, schema and
 * data against JsonFieldSpec rules, then checks the data object with AdAppInfo.buildSchema. It
 * returns the first offending field spec, or null when both stages pass.
 */
package com.bytedance.bdp;

import java.util.ArrayList;

import org.json.JSONObject;

public class ParamValidator {
    public JSONObject json;
    public String type;
    public String schema;
    public AdAppInfo dataValidator;
    public static JsonFieldSpec parseParam(JSONObject json)
    {
        ArrayList<JsonFieldSpec> rules = new ArrayList<>();
        rules.add(new JsonFieldSpec("type", String.class, false));
        rules.add(new JsonFieldSpec("schema", String.class, false));
        rules.add(new JsonFieldSpec("data", JSONObject.class, true));

        JsonFieldSpec invalidField = JsonFieldSpec.findInvalidField(json, rules);
        if (invalidField != null) {
            // The data stage runs only after the top-level fields pass.
            return invalidField;
        }
        JsonFieldSpec dataInvalidField = AdAppInfo.buildSchema(json.optJSONObject("data"), false);
        if (dataInvalidField != null) {
            // Prefixes the key so a nested failure reads as a path, e.g. a bad "url" inside data
            // becomes "data.url".
            return new JsonFieldSpec("data." + dataInvalidField.key, dataInvalidField.type, dataInvalidField.required);
        }
        return null;
    }
}
