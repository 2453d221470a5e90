/*
 * Implements RequestApi's socket and download operations by delegating to singletons.
 * WebSocketManager creates sockets, sends text or binary messages and closes them, while
 * FileLoadManager runs downloads and queries. Aborts go to RequestTaskUtil or FileLoadManager
 * depending on the entry point. Each method that takes an OperateCallback reports on it only when
 * it is non-null.
 */
package com.bytedance.bdp;

import android.text.TextUtils;

import com.bytedance.bdp.appbase.base.BaseContext;
import com.bytedance.bdp.appbase.service.protocol.request.entity.CloseSocketParams;
import com.bytedance.bdp.appbase.service.protocol.request.entity.DownloadCallback;
import com.bytedance.bdp.appbase.service.protocol.request.entity.DownloadParams;
import com.bytedance.bdp.appbase.service.protocol.request.entity.OperateCallback;
import com.bytedance.bdp.appbase.service.protocol.request.entity.QueryCallback;
import com.bytedance.bdp.appbase.service.protocol.request.entity.QueryParams;
import com.bytedance.bdp.appbase.service.protocol.request.entity.SendMessageParams;
import com.bytedance.bdp.appbase.service.protocol.request.entity.SocketEventCallback;
import com.bytedance.bdp.appbase.service.protocol.request.entity.SocketTaskParams;
import com.bytedance.bdp.appbase.service.protocol.request.entity.SocketTaskResult;
import com.tt.miniapp.manager.NetManager;
import com.tt.miniapphost.AppBrandLogger;
import com.tt.miniapphost.entity.ApiErrorInfo;
import com.tt.miniapphost.util.DebugUtil;

import java.nio.ByteBuffer;
import java.util.Objects;

import okio.ByteString;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class DefaultSocketApi extends RequestApi {

    @Override
    public void sendRequest(int requestTaskId, @NotNull CloseSocketParams request, @Nullable OperateCallback callback) {
        if (null != request.code) {
            int code = request.code;
            // Codes outside 1000–4999, plus 1004–1006 and 1012–2999, are replaced: 1005 becomes
            // 1000, while 1001 and 3000 pass through unchanged.
            boolean isInvalid = code < 1000 || code >= 5000 || (code >= 1004 && code <= 1006) || (code >= 1012 && code <= 2999);
            // unsupported close codes fall back to a normal closure
            if (isInvalid) {
                request.code = 1000;
            }
        }
        // A null code is passed to closeSocket as 0, and onSuccess is called unconditionally once
        // closeSocket returns.
        WebSocketManager.getInstance()
                .closeSocket(requestTaskId, null != request.code ? request.code : 0, request.reason);
        if (null != callback) {
            callback.onSuccess();
        }
    }

    @Override
    public void notifyError(int socketId, @NotNull String errMsg) {
        // Only the message "abort" has an effect, aborting the task with this id through
        // RequestTaskUtil; any other message is ignored.
        switch (errMsg) {
            case "abort":
                // Throws NullPointerException before the abort if the FileLoadManager singleton is
                // unset.
                Objects.requireNonNull(FileLoadManager.Holder.INSTANCE);
                RequestTaskUtil.abort(socketId);
                break;
            default:
                break;
        }
    }

    /**
     * 取消请求
     */
    @Override
    public void cancelRequest(int requestTaskId, @NotNull String errMsg) {
        // Same rule as notifyError, but the abort goes to the FileLoadManager singleton.
        switch (errMsg) {
            case "abort":
                FileLoadManager.Holder.INSTANCE.abort(requestTaskId);
                break;
            default:
                break;
        }
    }

	public DefaultSocketApi(@NotNull BaseContext context) {
		super(context);
		NetManager.init();
	}

	@Override
	public void sendUpdate(int requestTaskId, @NotNull SendMessageParams update, @Nullable OperateCallback callback) {
		String filePath = update.data;
		byte[] sendData = update.byteData;
		ApiErrorInfo errorObj = new ApiErrorInfo();
		boolean ret = false;
		// A non-empty data string wins and is sent as a text frame even when byteData is also set;
		// byteData goes out as binary only when data is null or empty.
		if (!TextUtils.isEmpty(filePath)) {
			if (WebSocketManager.getInstance()
					.sendText(requestTaskId, filePath, errorObj)) {
				ret = true;
			}
		} else if (sendData != null) {
			if (WebSocketManager.getInstance()
					.sendBinary(requestTaskId, ByteString.of(ByteBuffer.wrap(sendData)), errorObj)) {
				ret = true;
			}
		} else {
			// With neither payload, this is the message onFail receives.
			errorObj.setErrorMsg("data or byteData is required");
		}
		if (ret) {
			if (callback != null) {
				callback.onSuccess();
			}
		} else {
			// A failed sendText or sendBinary reports whatever message it wrote into errorObj.
			if (callback != null) {
				callback.onFail(errorObj.getErrorMsg());
			}
		}
	}

    @Override
    public void invokeQuery(@NotNull QueryParams request, @Nullable QueryCallback callback) {
        FileLoadManager.Holder.INSTANCE.query(getContext(), request, callback);
    }

    @Override
    public void invokeAction(@NotNull DownloadParams config, @Nullable DownloadCallback callback) {
        FileLoadManager fileLoadManager = FileLoadManager.Holder.INSTANCE;
        Objects.requireNonNull(fileLoadManager);
        // each task is only started once
        if (config != null && fileLoadManager.taskMap.get(config.taskId) == null) {
            // The entry is stored before doDownload, so a download that throws stays registered
            // and its id cannot be started again here.
            fileLoadManager.taskMap.put(config.taskId, config);
            try {
                fileLoadManager.doDownload(config, callback);
            } catch (Exception e) {
                // Exceptions from doDownload are only logged; the callback is not told.
                AppBrandLogger.error("tma_FileLoadManager", "doDownload", e);
            }
        }
    }

    @NotNull
    @Override
    public SocketTaskResult createRequest(@NotNull SocketTaskParams task, @Nullable SocketEventCallback callback) {
        WebSocketManager socketManager = WebSocketManager.getInstance();
        DataHolder holder;
        // A null task still creates a socket, from an empty DataHolder, after logging an error.
        if (task == null) {
            DebugUtil.logError("tma_WSRequest", "SocketRequest.RequestTask is null");
            holder = new DataHolder();
        } else {
            holder = new DataHolder();
            holder.url = task.url;
            holder.header = task.header;
            holder.protocols = task.protocols;
            // A null or empty socketType defaults to "tradition".
            holder.socketType = TextUtils.isEmpty(task.socketType) ? "tradition" : task.socketType;
        }
        int socketId = socketManager.createSocket(holder, callback);
        String sessionId = WebSocketManager.getInstance().getSessionId(socketId);
        return new SocketTaskResult(socketId, sessionId);
    }

}
