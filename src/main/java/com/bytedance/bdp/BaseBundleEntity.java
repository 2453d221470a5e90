/*
 * A single holder of two version strings, reached through InstanceHolder's instance, which is made
 * on first use; the fields are volatile so a value set on one thread is seen by readers on others.
 */
package com.bytedance.bdp;

/**
 * The base (JS SDK) version as the runtime reports it: in four parts ("1.97.90.6") and in three
 * ("1.97.90"). Empty until set.
 */
public class BaseBundleEntity {

    static class InstanceHolder {
        static final BaseBundleEntity instance = new BaseBundleEntity();
    }

    private volatile String jssdkFourVerUpdateStr = "";
    private volatile String jssdkThreeVerStr = "";

    public String getJssdkFourVerUpdateStr() {
        return jssdkFourVerUpdateStr;
    }

    public void setJssdkFourVerUpdateStr(String version) {
        jssdkFourVerUpdateStr = version;
    }

    public String getJssdkThreeVerStr() {
        return jssdkThreeVerStr;
    }

    public void setJssdkThreeVerStr(String version) {
        jssdkThreeVerStr = version;
    }

    public String toText() {
        return "BaseBundleEntity{four=" + jssdkFourVerUpdateStr + ", three=" + jssdkThreeVerStr + "}";
    }
}
