/*
 * Service contract for resolving classes by name for a caller identified by a tag; findClass and
 * findFallbackClass may both return null, so callers must check the result.
 */
package com.bytedance.bdp;

import androidx.annotation.Nullable;

public interface BdpCoreService extends BaseService {
    boolean isAllowed(String clsName);

    /**
     * @param clsName            类名
     * @param executorServiceTag 调用方标志
     * @return 可能为null
     */
    @Nullable
    Class findClass(String clsName, String executorServiceTag);

    boolean isReady();

    @Nullable
    Class findFallbackClass(String clsName, String executorServiceTag);

    void reset();

}
