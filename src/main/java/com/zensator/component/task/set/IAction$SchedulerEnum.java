/*
 * Ties each task category to a scheduler policy, each created once through SchedulerPolicies when
 * the enum is first loaded.
 */
package com.zensator.component.task.set;

import com.zensator.concurrent.policy.SchedulerPolicies;
import com.zensator.concurrent.policy.SchedulerPolicy;

public enum IAction$SchedulerEnum {
    // UI 任务没有调度策略
    UI(null),
    DOWNLOAD(SchedulerPolicies.downloadPolicy()),
    API(SchedulerPolicies.apiPolicy()),
    BUSINESS(SchedulerPolicies.businessPolicy()),
    SINGLE(SchedulerPolicies.singlePolicy());

    private SchedulerPolicy mPolicy;

    private IAction$SchedulerEnum(SchedulerPolicy policy) {
        this.mPolicy = policy;
    }

    /**
     * Returns null for UI, so any caller scheduling with it needs a null check.
     */
    public SchedulerPolicy getPolicy() {
        return mPolicy;
    }
}
