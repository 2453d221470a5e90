package com.bytedance.bdp;

/**
 * A task the host's deprecated API factory makes for one API call (ApiProvider.ApiFactory.createTask).
 */
public interface ApiTask {
}
