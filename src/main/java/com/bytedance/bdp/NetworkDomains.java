/*
 * Holds a domain whitelist and a list of test domains. Arrays.asList gives testDomains a fixed
 * size that rejects add and remove.
 */
package com.bytedance.bdp;

import java.util.Arrays;
import java.util.List;

public class NetworkDomains {

    /**
     * Filled once at class load from ListUtils.getPrimaryList().
     */
    public static final List<String> domainWhitelist;

    public static final List<String> testDomains = Arrays.asList(
            "ee.internal.example"
    );

    static {
        domainWhitelist = ListUtils.getPrimaryList();
    }


}
