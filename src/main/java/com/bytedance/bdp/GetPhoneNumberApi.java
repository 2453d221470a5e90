/*
 * Asks the host's result provider to handle the phone number and answers asynchronously along one
 * of three paths. Success returns iv and encryptedData. A business error fails with the failure's
 * name. Any other operate result is turned into an answer by buildResult. The parsed params are
 * not read here.
 */
package com.bytedance.bdp;

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiResult;

import org.jetbrains.annotations.NotNull;

/**
 * _webviewGetPhoneNumber / _serviceGetPhoneNumber: the host decrypts the user's phone number and
 * the encrypted data with its iv goes back to the app.
 */
public class GetPhoneNumberApi extends ParamApiHandler2 {
    public GetPhoneNumberApi(@NotNull AppContext runtime, @NotNull ApiInfoEntity apiInfoEntity) {
        super(runtime, apiInfoEntity);
    }

    @Override
    public void handleWithParams(@NotNull BindPhoneParams params, @NotNull ApiInvokeInfo invokeInfo) {
        getContext().getService(ResultProviderApi.class).createResult().decryptPhoneNumber(false,
                new OperateResultHandler<PhoneNumberService.EncryptedPhoneNumberInfo, DecryptedPhoneNumber>() {
                    @Override
                    protected void onSuccess(PhoneNumberService.EncryptedPhoneNumberInfo data) {
                        // Both values are passed on unchanged.
                        callbackOk(new SandboxJsonObject()
                                .put("iv", data.getIv())
                                .put("encryptedData", data.getEncryptedData()));
                    }

                    @Override
                    protected void onBusinessError(@NotNull DecryptedPhoneNumber failType,
                            @NotNull EnumErrorResult<? extends PhoneNumberService.EncryptedPhoneNumberInfo, DecryptedPhoneNumber> operateResult) {
                        // The failure enum's name, lower-cased, becomes the message with code
                        // 21101; for example, a constant named ABC_DEF is sent as "abc_def".
                        callbackResult(ApiResult.ApiResultFactory.Companion.createFail(getApiName(),
                                failType.name().toLowerCase(), 21101).build());
                    }

                    @Override
                    protected void handleOperateResult(
                            @NotNull EnumErrorResult<? extends PhoneNumberService.EncryptedPhoneNumberInfo, DecryptedPhoneNumber> operateResult) {
                        // Answers whatever buildResult makes of the operate result, without
                        // looking at it here.
                        callbackResult(buildResult(operateResult));
                    }
                });
    }
}
