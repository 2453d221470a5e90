package com.bytedance.bdp;

import com.bytedance.bdp.appbase.service.protocol.api.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.service.protocol.api.entity.FlagPair;
import com.bytedance.bdp.appbase.service.protocol.api.entity.IdsAndNamesResult;

public final class VerifyTaskConstants
{
    /**
     * Both APIs run in "frontEndEnv"; only the create task gets the true flag and the (true,
     * false) FlagPair.
     */
    public static final ApiInfoEntity createVerifyTask;
    public static final ApiInfoEntity operateVerifyTask ;
    static {
        createVerifyTask = new ApiInfoEntity("createVerifyRequestTask",
                "frontEndEnv", true, IdsAndNamesResult.empty,
                new FlagPair(true, false));

        operateVerifyTask = new ApiInfoEntity("operateVerifyRequestTask",
                "frontEndEnv", false, IdsAndNamesResult.empty,
                FlagPair.empty);
    }
}
