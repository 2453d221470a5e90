/*
 * Immutable value of one picker row. AddressLoadTask fills parentCode with the code of the queried
 * region, or with "" for provinces.
 */
package com.bytedance.bdp;

import androidx.annotation.NonNull;

/**
 * A region of the address picker (province, city or district): its name, its administrative
 * code and the code of the region it lies in.
 */
public class AddressItem implements WheelItem {
    @NonNull
    public final String name;
    @NonNull
    public final String code;
    @NonNull
    public final String parentCode;

    public AddressItem(@NonNull String name, @NonNull String code, @NonNull String parentCode) {
        this.name = name;
        this.code = code;
        this.parentCode = parentCode;
    }

    @Override
    public String getName() {
        return name;
    }

    @NonNull
    public String getCode() {
        return code;
    }

    /**
     * toString gives the name too, so widgets that display an object's string show the region's
     * name.
     */
    @NonNull
    @Override
    public String toString() {
        return name;
    }
}
