// Stand-in for the script engine's off-screen frame callback, handed to the native renderer.
package com.he;

public interface IOffscreenDrawFrameCallback {
}
