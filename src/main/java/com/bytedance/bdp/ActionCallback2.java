/*
 * Callback service receiving extra string pairs, status codes with messages, and action events.
 */
package com.bytedance.bdp;

import java.util.Map;

public interface ActionCallback2 extends BaseService {
    void notifyExtras(Map<? extends String, ? extends String> map);

    void notifyStatus(int status, String message);

    void onEvent(ActionEvent event);
}
