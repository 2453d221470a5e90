/*
 * Passes guide-widget callbacks to the owning FavoriteGuideWidget: activity and showing state come
 * from its host, dismissal goes to the widget, and onDismiss clears its guideWidget reference.
 */
package com.tt.miniapp.favorite;

import android.app.Activity;

class FavoriteGuideListener implements GuideWidget.GuideWidgetCallback
{
    final FavoriteGuideWidget widget;

    FavoriteGuideListener(FavoriteGuideWidget widget)
    {
        this.widget = widget;
    }

    @Override
    public Activity getActivity()
    {
        return widget.host.getActivity();
    }

    @Override
    public boolean isGuideShowing()
    {
        return widget.host.isGuideShowing();
    }

    @Override
    public void dismissGuide()
    {
        widget.dismissGuide();
    }

    @Override
    public void onDismiss()
    {
        // Clears only guideWidget, so the alternate guide reference on the widget is left as it
        // is.
        widget.guideWidget = null;
    }
}
