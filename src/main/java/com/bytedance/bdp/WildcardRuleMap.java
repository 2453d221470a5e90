/*
 * Maps strings to values through ordered rules. A rule either matches its expression exactly or,
 * when the expression ends in *, matches anything that starts with the text before the *. lookup
 * returns the value of the first matching rule in insertion order, or null if none match.
 */
package com.bytedance.bdp;

import android.annotation.SuppressLint;

import androidx.annotation.Nullable;

import java.util.ArrayList;

public class WildcardRuleMap<T> {
    private final ArrayList<WildcardRuleMap<T>.WildcardRule> rules = new ArrayList<>();

    @Nullable
    public T lookup(String input) {
        int index = 0;

        for (int size = this.rules.size(); index < size; ++index) {
            WildcardRule rule = this.rules.get(index);
            if (rule.matches(input)) {
                return rule.getValue();
            }
        }

        return null;
    }

    /**
     * Rules are checked in the order added, so more specific rules must come before broader ones
     * such as a lone *; a * anywhere but the end throws IllegalArgumentException here.
     */
    public void addRule(String expression, T replacement) {
        this.rules.add(new WildcardRule(expression, replacement));
    }

    @SuppressLint({"BadMethodUse-java.lang.String.length"})
    private class WildcardRule {
        private final String prefix;
        private final T value;
        private final boolean wildcard;

        public WildcardRule(String expression, T replacement) {
            if (expression.endsWith("*")) {
                this.wildcard = true;
                this.prefix = expression.substring(0, expression.length() - 1);
            } else {
                this.wildcard = false;
                this.prefix = expression;
            }

            // After a trailing * is removed, any remaining * is rejected; a lone * leaves an empty
            // prefix that matches every input.
            if (this.prefix.contains("*")) {
                throw new IllegalArgumentException("Multiple wildcards present in rule expression " + expression);
            } else {
                this.value = replacement;
            }
        }

        public T getValue() {
            return this.value;
        }

        public boolean matches(String input) {
            boolean matched;
            if (!input.startsWith(this.prefix)) {
                matched = false;
            } else {
                matched = this.wildcard || input.length() == this.prefix.length();
            }

            return matched;
        }
    }
}
