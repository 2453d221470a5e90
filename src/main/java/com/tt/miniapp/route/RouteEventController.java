package com.tt.miniapp.route;

import com.tt.miniapp.AppbrandApplicationImpl;
import com.tt.miniapp.ServiceBase;

/**
 * Follows the app's route events; the first of them is the first paint of the first page.
 */
public class RouteEventController extends ServiceBase {
    private volatile boolean firstPaintDone;

    public RouteEventController(AppbrandApplicationImpl app) {
        super(app);
    }

    public void notifyFirstPaint() {
        firstPaintDone = true;
    }
}
