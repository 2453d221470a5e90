/*
 * Forwards transform to the implementation held by BaseInfo when present and returns an empty
 * string otherwise; createDelegate offers a NoOpTransformer.
 */
package com.bytedance.bdp;

public class StringTransformerWrapper extends BaseInfo implements StringTransformer2 {
    @Override
    public String transform(String str) {
        if (hasImpl()) {
            return ((StringTransformer2) impl).transform(str);
        }
        return "";
    }

    @Override
    protected Object createDelegate() {
        return new NoOpTransformer();
    }
}
