/*
 * Passes guide-widget callbacks to the owning FavoriteGuideWidget: activity and showing state come
 * from its host, dismissal goes to the widget, and onDismiss clears its alternate-guide reference.
 */
package com.tt.miniapp.favorite;

import android.app.Activity;

class FavoriteGuideAltListener implements GuideWidget.GuideWidgetCallback
{
    final FavoriteGuideWidget widget;

    FavoriteGuideAltListener(FavoriteGuideWidget widget)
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
        // Clears only altGuideWidget, so the other guide reference on the widget is left as it is.
        widget.altGuideWidget = null;
    }
}
