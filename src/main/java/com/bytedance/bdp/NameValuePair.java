/*
 * Pairs a fixed name with a changeable value and gives the pair value semantics. Two pairs are
 * equal when both names and values match, compared null-safely, and hashCode and toString derive
 * from the same two fields.
 */
package com.bytedance.bdp;

public class NameValuePair {
    private final String name;
    /**
     * Changing value also changes equals and hashCode, so a pair must not be mutated while it is
     * held in a hashed collection.
     */
    private String value;

    public NameValuePair(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return this.name;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The classes must match exactly, so a subclass instance never equals a plain
        // NameValuePair.
        if (obj == null || NameValuePair.class != obj.getClass()) {
            return false;
        }
        NameValuePair other = (NameValuePair) obj;
        String name = this.name;
        if (name != null ? !name.equals(other.name) : other.name != null) {
            return false;
        }
        String value = this.value;
        String otherValue = other.value;
        if (value != null ? !value.equals(otherValue) : otherValue != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String name = this.name;
        int valueHash = 0;
        // The hash is 31·hash(name) + hash(value), with null counted as 0, which keeps equal pairs
        // at equal hashes.
        int hashCode = (name != null ? name.hashCode() : 0) * 31;
        String value = this.value;
        if (value != null) {
            valueHash = value.hashCode();
        }
        return hashCode + valueHash;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        String name = this.name;
        // Nulls print as empty text, so name "Host" with a null value gives "Host: ".
        if (name == null) {
            name = "";
        }
        sb.append(name);
        sb.append(": ");
        String value = this.value;
        if (value == null) {
            value = "";
        }
        sb.append(value);
        return sb.toString();
    }
}
