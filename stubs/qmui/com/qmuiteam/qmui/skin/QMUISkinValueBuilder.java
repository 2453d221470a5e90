// Stand-in for the UI library's skin value builder: "name:attr|..." strings kept in a view tag.
package com.qmuiteam.qmui.skin;

import java.util.LinkedHashMap;
import java.util.Map;

public final class QMUISkinValueBuilder {
    private final Map<String, String> values = new LinkedHashMap<>();

    private QMUISkinValueBuilder() {
    }

    public static QMUISkinValueBuilder acquire() {
        return new QMUISkinValueBuilder();
    }

    /**
     * Build always gives an empty string here; QMUI's builder has setters.
     */
    public String build() {
        StringBuilder out = new StringBuilder();
        for (Map.Entry<String, String> e : values.entrySet()) {
            if (out.length() > 0) out.append('|');
            out.append(e.getKey()).append(':').append(e.getValue());
        }
        return out.toString();
    }
}
