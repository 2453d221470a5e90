package com.tt.miniapp.subscribe;

import android.util.ArrayMap;

import androidx.annotation.NonNull;

import com.bytedance.bdp.EnumErrorResult;
import com.bytedance.bdp.ErrorCode;
import com.bytedance.bdp.SubscribeAuthShowConfig;
import com.bytedance.bdp.TemplateMessageError;
import com.bytedance.bdp.TemplateMsgInfo;
import com.bytedance.bdp.TemplateMsgLimitInfo;

import org.jetbrains.annotations.NotNull;

/**
 * Turns subscription template request failures into results for the processor's resultCallback. A
 * plain error message always becomes a network error, and a server ErrorCode is mapped to the
 * matching TemplateMessageError with the server tips attached. onResult ignores successful
 * results, and nothing is reported when resultCallback is null.
 */
class SubscribeCallback implements SubscribeMsgService.TemplateMsgCallback {
    final SubscribeMessageProcessor outer;

    SubscribeCallback(SubscribeMessageProcessor outer) {
        this.outer = outer;
    }

    @Override
    public void onResult(final SubscribeAuthShowConfig subscribeAuthShowConfig, final TemplateMsgLimitInfo limitInfo, final ArrayMap<String, TemplateMsgInfo> templateMapResults) {

    }

    @Override
    public void onError(@NotNull String msg) {
        // msg itself is not passed on, so only the fixed NET_ERROR reaches the caller.
        if (outer.resultCallback != null) {
            outer.resultCallback.onResult(EnumErrorResult.FACTORY.customError(TemplateMessageError.NET_ERROR));
        }
    }

    @Override
    public void onErrorCode(@NonNull final ErrorCode errno, @NonNull final String tips) {
        if (outer.resultCallback != null) {
            // The tips string from the server is kept as the message, next to the mapped error.
            outer.resultCallback.onResult(EnumErrorResult.FACTORY.customErrorWithMsg(toTemplateError(errno), tips));
        }
    }

    /** The server's failure as the subscribe API answers it. */
    private static TemplateMessageError toTemplateError(ErrorCode errno) {
        // Codes without a case fall to SERVICE_ERROR, and two codes share one result: UNSUPPORTED
        // and ERROR_FEATURE_NOT_SUPPORTED both give FEATURE_NOT_SUPPORTED.
        switch (errno) {
            case FORBIDDEN:
                return TemplateMessageError.FORBIDDEN;
            case TEMPLATE_INVALID:
                return TemplateMessageError.TEMPLATE_ONOT_EXIT;
            case TEMPLATE_TYPE_MIXED:
                return TemplateMessageError.TEMPLATE_TYPE_NOT_THE_SAME;
            case LOGIN_DENY:
                return TemplateMessageError.LOGIN_DENY;
            case UNSUPPORTED:
            case ERROR_FEATURE_NOT_SUPPORTED:
                return TemplateMessageError.FEATURE_NOT_SUPPORTED;
            case NETWORK_ERROR:
                return TemplateMessageError.NET_ERROR;
            default:
                return TemplateMessageError.SERVICE_ERROR;
        }
    }
}
