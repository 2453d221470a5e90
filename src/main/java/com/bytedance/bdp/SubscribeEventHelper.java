/*
 * Static helpers that each send one analytics event, with the template id carried by the show
 * event. The private constructor keeps the class from being instantiated.
 */
package com.bytedance.bdp;

/**
 * The events of asking the user to subscribe to messages.
 */
public final class SubscribeEventHelper {
    private SubscribeEventHelper() {
    }

    /** A template was put before the user. */
    public static void onTemplateShow(String templateId) {
        new EventBuilder2("mp_subscribe_template_show").put("tpl_id", templateId).send();
    }

    /** The user signed in to answer. */
    public static void onUserLogin() {
        new EventBuilder2("mp_subscribe_login").send();
    }
}
