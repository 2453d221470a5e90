package com.bytedance.bdp;

import java.util.HashMap;

/**
 * Extra values handed along with an open request, by key: the app container
 * ("key_app_container"), the status listener, the open start time, an assigned tech type,
 * host extras ("key_extras") ...
 */
public class ExtraParams extends HashMap<String, Object> {
}
