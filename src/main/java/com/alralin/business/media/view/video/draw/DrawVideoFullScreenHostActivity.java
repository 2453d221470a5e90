/*
 * Hosts a full-screen draw video feed from the DP SDK in the host role, for a group id passed in
 * the launching intent. The launch method starts the activity with that id. onCreate inflates the
 * layout and registers a task listener with EventCenter. It loads the feed at once if DPSdk
 * reports a successful init; otherwise it waits for a ForegroundTask whose foreground flag is
 * true. loadDraw runs at most once, reads the group id, builds the widget through VideoCardLoader
 * and puts the widget's fragment into R.id.fl_draw. The SDK callbacks mostly log through logDebug,
 * and onDPListDataChange also stores the list payload in the static listData.
 */
package com.alralin.business.media.view.video.draw;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.bytedance.sdk.dp.DPPageState;
import com.bytedance.sdk.dp.DPRole;
import com.bytedance.sdk.dp.DPSdk;
import com.bytedance.sdk.dp.DPWidgetDrawParams;
import com.bytedance.sdk.dp.IDPAdListener;
import com.bytedance.sdk.dp.IDPDrawListener;
import com.bytedance.sdk.dp.IDPWidget;
import com.alralin.business.media.dpwidget.VideoCardLoader;
import com.alralin.common.utility.queue.EventCenter;
import com.alralin.common.utility.queue.QueueTask;
import com.alralin.common.utility.queue.TaskListener;
import com.alralin.common.utility.queue.variant.ForegroundTask;

import java.util.List;
import java.util.Map;

public class DrawVideoFullScreenHostActivity extends AppCompatActivity
{
    /**
     * The simple class name serves as the log tag for every logDebug call.
     */
    private static final String TAG = DrawVideoFullScreenHostActivity.class.getSimpleName();

    @Nullable
    private IDPWidget widget;
    private Fragment   fragment;
    /**
     * -1 is the fallback loadDraw uses when the intent has no "group_id" extra; groupId keeps 0
     * only if getIntent returns null.
     */
    private long noGroupId = -1;
    private long groupId   = 0;

    // Logs the message in chunks of at most 3072 characters.
    private static void logDebug(String msg)
    {
        // Messages of up to 3072 characters are logged in one call; longer ones go through the
        // loop below.
        int stringLength    = msg.length();
        int logIntervalSize = 3072;
        if (stringLength <= logIntervalSize) {
            Log.d(TAG, msg);
        }
        else {
            // Each pass logs the leading 3072 characters and then deletes that text from msg with
            // replace; whatever is left once msg fits within the limit is logged after the loop.
            while (msg.length() > logIntervalSize) {
                String bufferedStr = msg.substring(0, logIntervalSize);
                Log.d(TAG, bufferedStr);
                msg = msg.replace(bufferedStr, "");

            }
            Log.d(TAG, msg);
        }
    }

    /**
     * Stores groupId under "group_id", the same key loadDraw reads back with getLongExtra.
     */
    public static void launch(Activity activity, long groupId)
    {
        Intent intent = new Intent(activity, DrawVideoFullScreenHostActivity.class);
        intent.putExtra("group_id", groupId);
        activity.startActivity(intent);
    }

    /**
     * Only delegates, so back navigation behaves as the default and simply finishes the activity.
     */
    @Override public void onBackPressed()
    {
        super.onBackPressed();
    }

    // Last list data reported through onDPListDataChange.
    public static String listData = "";

    /**
     * Guards loadDraw, which can be reached both from onCreate and from any foreground event, so
     * the widget is created and attached only once per activity.
     */
    private boolean loaded     = false;
    /**
     * Ignores every task that is not a ForegroundTask and every ForegroundTask whose foreground
     * flag is false. Later foreground events after the first load are absorbed by the loaded
     * guard.
     */
    private TaskListener taskListener = new TaskListener()
    {
        @Override public void onTask(final QueueTask task)
        {
            if (task instanceof ForegroundTask) {
                if (((ForegroundTask)task).foreground) {
                    loadDraw();
                }
            }
        }
    };

    private void loadDraw()
    {
        if (this.loaded) {
            return;
        }
        Intent intent = getIntent();
        if (intent != null) {
            // Reads the id that launch stored, or falls back to noGroupId (-1) when the extra is
            // missing.
            groupId = intent.getLongExtra("group_id", noGroupId);
        }
        createWidget();
        // createWidget may leave widget null, and then no fragment is attached.
        if (widget != null) {
            fragment = widget.getFragment();
            // replace swaps out anything already in fl_draw. commitAllowingStateLoss lets the
            // commit go through even after the activity's state has been saved, which can happen
            // when a foreground event arrives late.
            getSupportFragmentManager().beginTransaction().replace(R.id.fl_draw, fragment)
                    .commitAllowingStateLoss();
        }
        // Set even when no widget was created, so a failed creation is not retried by later
        // foreground events.
        this.loaded = true;
    }

    @Override protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_draw_video_full_screen);
        // The listener is registered before the init check so that, when the SDK is not yet
        // initialized, a later ForegroundTask can still start loading.
        EventCenter.getInstance().register(taskListener);
        if (DPSdk.isInitSuccess()) {
            loadDraw();
        }
    }

    private void createWidget()
    {
        // Builds the draw feed in the host role for the group id read from the intent, with an ad
        // offset of 0 and the close button not hidden. Both listeners below are attached here, so
        // every feed and ad event for this activity goes through them.
        widget = VideoCardLoader.getInstance().createDraw2(
                DPWidgetDrawParams.obtain()
                        .liveAdCodeId("YOUR_LIVE_AD_CODE_ID")
                        .liveNativeAdCodeId("YOUR_LIVE_NATIVE_AD_CODE_ID")
                        .adOffset(0)
                        .drawContentType(1)
                        .hostGroupId(groupId)
                        .role(DPRole.HOST)
                        .hideClose(false, null)
                        .listener(new IDPDrawListener() {
                            @Override public void onDPRequestSuccess(List<Map<String, Object>> infoList) {
                                // A null list is ignored; otherwise each entry is logged on its
                                // own, with its index.
                                if (infoList == null) {
                                    return;
                                }
                                for (int i = 0; i < infoList.size(); i++) {
                                    logDebug("onDPRequestSuccess i = " + i + ", map = " + infoList.get(i).toString());
                                }
                            }

                            @Override public void onDPRequestStart(@Nullable Map<String, Object> map)
                            {
                                logDebug("onDPRequestStart");
                            }

                            @Override
                            public void onDPRequestFail(int code, String msg, @Nullable Map<String, Object> map)
                            {
                                // The extra map is optional here, so a null map drops the map from
                                // the log line instead of calling toString on it.
                                if (map == null) {
                                    logDebug("onDPRequestFail code = " + code + ", msg = " + msg);
                                }
                                else {
                                    logDebug("onDPRequestFail  code = " + code + ", msg = " + msg + ", map = " + map
                                            .toString());
                                }
                            }

                            @Override public void onDPVideoPlay(Map<String, Object> map)
                            {
                                logDebug("onDPVideoPlay map = " + map.toString());
                            }

                            @Override public void onDPVideoPause(Map<String, Object> map)
                            {
                                logDebug("onDPVideoPause map = " + map.toString());
                            }

                            @Override public void onDPVideoContinue(Map<String, Object> map)
                            {
                                logDebug("onDPVideoContinue map = " + map.toString());
                            }

                            @Override public void onDPVideoOver(Map<String, Object> map)
                            {
                                logDebug("onDPVideoOver map = " + map.toString());

                            }

                            @Override public void onDPVideoCompletion(Map<String, Object> map)
                            {
                                logDebug("onDPVideoCompletion map = " + map.toString());
                            }

                            @Override public void onDPPageChange(int position)
                            {
                                logDebug("onDPPageChange: " + position);
                            }

                            @Override public void onDPPageChange(int position, Map<String, Object> map)
                            {
                                // This two-argument overload logs only when a map is present; the
                                // one-argument overload above always logs the position.
                                if (map == null) {
                                    return;
                                }
                                logDebug("onDPPageChange: " + position + ", map = " + map.toString());
                            }

                            @Override public void onDPRefreshFinish()
                            {
                                logDebug("onDPRefreshFinish");
                            }

                            @Override public void onDPSeekTo(int position, long duration)
                            {
                                // Runs the listener's inherited onDPSeekTo first, then logs the
                                // position and the duration.
                                super.onDPSeekTo(position, duration);
                                logDebug("onDPSeekTo: pos = " + position + ", time = " + duration);
                            }

                            @Override public void onDPClose()
                            {
                                logDebug("onDPClose");
                            }

                            @Override public void onDPReportResult(boolean succeed)
                            {
                                logDebug("onDPReportResult isSucceed = " + succeed);
                            }

                            @Override
                            public void onDPReportResult(boolean isSucceed, Map<String, Object> map)
                            {
                                // Unlike the single-argument overload, this one also logs the map
                                // that comes with the report result.
                                logDebug("onDPReportResult isSucceed = " + isSucceed + ", map = " + map.toString());
                            }

                            @Override
                            public void onDPPageStateChanged(DPPageState dpPageState)
                            {
                                logDebug("onDPPageStateChanged pageState = " + dpPageState.toString());
                            }

                            @Override public void onDPClickAvatar(Map<String, Object> map)
                            {
                                logDebug("onDPClickAvatar map = " + map.toString());
                            }

                            @Override public void onDPClickLike(boolean isLike, Map<String, Object> map)
                            {
                                logDebug("onDPClickLike isLike = " + isLike + ", map = " + map.toString());
                            }

                            @Override public void onDPClickComment(Map<String, Object> data)
                            {
                                logDebug("onDPClickComment map = " + data.toString());
                            }

                            @Override public void onDPClickShare(Map<String, Object> map)
                            {
                                logDebug("onDPClickShare map = " + map.toString());
                            }

                            @Override public void onDPClickAuthorName(Map<String, Object> map)
                            {
                                logDebug("onDPClickAuthorName map = " + map.toString());
                            }

                            @Override public void onDPListDataChange(Map<String, Object> map)
                            {
                                // A null map returns early and leaves listData at its previous
                                // value.
                                if (map == null) {
                                    return;
                                }
                                logDebug("onDPListDataChange: " + " map = " + map.toString());
                                // Replaces the shared listData with the latest "data" payload, so
                                // readers of listData see only the most recent list change.
                                listData = (String)map.get("data");
                            }
                        })
                        .adListener(new IDPAdListener() {
                            @Override public void onDPAdRequest(Map<String, Object> map)
                            {
                                // Each ad callback below logs only the map it receives. For
                                // onDPAdRequestFail this means the code and msg arguments are left
                                // out of the log line.
                                logDebug("onDPAdRequest map =  " + map.toString());
                            }

                            @Override
                            public void onDPAdRequestSuccess(Map<String, Object> map)
                            {
                                logDebug("onDPAdRequestSuccess map = " + map.toString());
                            }

                            @Override public void onDPAdShow(Map<String, Object> map)
                            {
                                logDebug("onDPAdShow map = " + map.toString());
                            }

                            @Override public void onDPAdClicked(Map<String, Object> map)
                            {
                                logDebug("onDPAdClicked map = " + map.toString());
                            }

                            @Override
                            public void onDPAdRequestFail(int code, String msg, Map<String, Object> map)
                            {
                                logDebug("onDPAdRequestFail map = " + map.toString());
                            }

                            @Override public void onDPAdFillFail(Map<String, Object> extraEventInfo)
                            {
                                logDebug("onDPAdFillFail map = " + extraEventInfo.toString());
                            }

                            @Override public void onDPAdPlayStart(Map<String, Object> map)
                            {
                                logDebug("onDPAdPlayStart map = " + map.toString());
                            }

                            @Override public void onDPAdPlayPause(Map<String, Object> map)
                            {
                                logDebug("onDPAdPlayPause map = " + map.toString());
                            }

                            @Override
                            public void onDPAdPlayContinue(Map<String, Object> map)
                            {
                                logDebug("onDPAdPlayContinue map = " + map.toString());
                            }

                            @Override public void onDPAdPlayComplete(Map<String, Object> map)
                            {
                                logDebug("onDPAdPlayComplete map = " + map.toString());
                            }
                        }));
    }

    @Override protected void onDestroy()
    {
        super.onDestroy();
        if (widget != null) {
            // The widget may be null if creation failed or loading never ran, hence the check
            // before destroy.
            widget.destroy();
        }
        // Unregistering stops later foreground events from reaching loadDraw on this destroyed
        // instance.
        EventCenter.getInstance().unregister(taskListener);
    }

    @Override protected void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        // Replaces the fragment state saved under the "android:support:fragments" key with null,
        // so that saved state is not restored when the activity is recreated.
        outState.putParcelable("android:support:fragments", null);
    }
}
