// Stand-in for the content SDK's widget factory: makes the draw video, video grid, news and user
// profile widgets. Each shows a plain labelled page; a feed widget tells its listener that the request
// started and failed, as there is no feed source.
package com.bytedance.sdk.dp;

public final class IDPWidgetFactory {
    static final int ERROR_NO_FEED = -1;

    IDPWidgetFactory() {
    }

    public IDPWidget createDraw(DPWidgetDrawParams params) {
        IDPDrawListener l = params.listener;
        return new DPWidget("draw feed", l == null ? null : new DPWidgetFragment.Hooks() {
            @Override
            public void onRequest() {
                l.onDPRequestStart(null);
                l.onDPRequestFail(ERROR_NO_FEED, "no feed source", null);
            }

            @Override
            public void onPageState(DPPageState state) {
                l.onDPPageStateChanged(state);
            }
        });
    }

    public IDPWidget createGrid(DPWidgetGridParams params) {
        IDPGridListener l = params.listener;
        return new DPWidget("grid", l == null ? null : new DPWidgetFragment.Hooks() {
            @Override
            public void onRequest() {
                l.onDPRequestStart(null);
                l.onDPRequestFail(ERROR_NO_FEED, "no feed source", null);
            }

            @Override
            public void onPageState(DPPageState state) {
                l.onDPPageStateChanged(state);
            }
        });
    }

    public IDPWidget createNewsTabs(DPWidgetNewsParams params) {
        return new DPWidget("news", null);
    }

    public IDPWidget create(DPWidgetUserProfileParam params) {
        String page = params.pageType == DPWidgetUserProfileParam.PageType.USER_FOCUS_PAGE
                ? "following" : "favourite videos";
        return new DPWidget("user profile: " + page, null);
    }
}
