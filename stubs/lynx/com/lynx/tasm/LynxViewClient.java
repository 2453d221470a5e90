// Stand-in for the renderer's LynxViewClient: told of a view's page start, load and first screen,
// and of errors.
package com.lynx.tasm;

public abstract class LynxViewClient {
    public void onPageStart(String url) {
    }

    public void onLoadSuccess() {
    }

    public void onFirstScreen() {
    }

    public void onReceivedError(String info) {
    }
}
