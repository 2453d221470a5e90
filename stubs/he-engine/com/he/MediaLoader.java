// Stand-in for the script engine's MediaLoader: the host grants (or refuses) a game's request for
// the microphone and camera.
package com.he;

public interface MediaLoader {
    enum FacingMode {
        USER,
        ENVIRONMENT
    }

    interface Responder {
        void onResponse(boolean success);
    }

    void onRequest(boolean useAudio, boolean useVideo, FacingMode cameraFacing, Responder responder);
}
