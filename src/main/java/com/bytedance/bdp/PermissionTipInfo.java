/*
 * Holds the prompt texts shown when asking for permissions, one for each resource such as camera,
 * album, location or phone number. PermissionTipInfoBuilder collects the texts. build() passes the
 * builder to the private constructor, which copies each text across and may replace the
 * phone-number text. The resulting object exposes the texts through getters only.
 */
package com.bytedance.bdp;

import com.tt.miniapp.R;
import com.tt.miniapp.jsbridge.AppEnvironment;
import com.tt.miniapphost.AppbrandContext;
import com.tt.miniapphost.util.AppPathUtil;
import com.tt.miniapphost.util.ResourceUtil;

public class PermissionTipInfo {
    private String camera;
    private String album;
    private String geoInfo;
    private String publicInfo;
    private String microphone;
    private String receiveAddress;
    private String phoneNumber;
    private String subscribeTitle;
    private String facialVerify;

    public String getAlbum() {
        return album;
    }

    public String getCamera() {
        return camera;
    }

    private PermissionTipInfo(PermissionTipInfoBuilder builder) {
        this.publicInfo = builder.publicInfo;
        this.geoInfo = builder.geoInfo;
        this.microphone = builder.microphone;
        this.camera = builder.camera;
        this.album = builder.album;
        this.receiveAddress = builder.receiveAddress;
        // When the simplified phone tip is enabled, the builder's phone text is ignored and a
        // single resource string is used instead.
        if (AppEnvironment.isPhoneTipSimplified()) {
            this.phoneNumber = ResourceUtil.getString(R.string.microapp_m_acquire_your_phonenum);
        } else {
            this.phoneNumber = builder.phoneNumber;
        }
        this.facialVerify = builder.facialVerify;
        this.subscribeTitle = builder.subscribeTitle;
    }

    public String getSubscribeTitle() {
        return subscribeTitle;
    }

    public String getReceiveAddress() {
        return receiveAddress;
    }

    public String getFacialVerify() {
        return facialVerify;
    }

    public String getGeoInfo() {
        return geoInfo;
    }

    public String getMicrophone() {
        return microphone;
    }

    public String getPublicInfo() {
        return publicInfo;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    /**
     * Each default is read when the builder is constructed. String resources, and for the phone
     * text the application context from AppbrandContext, must therefore be available at that
     * point.
     */
    public static final class PermissionTipInfoBuilder {
        private String publicInfo = ResourceUtil.getString(R.string.microapp_m_acquire_public_info);
        private String geoInfo = ResourceUtil.getString(R.string.microapp_m_acquire_geo_info);
        private String microphone = ResourceUtil.getString(R.string.microapp_m_acquire_microphone);
        private String camera = ResourceUtil.getString(R.string.microapp_m_acquire_camera);
        private String album = ResourceUtil.getString(R.string.microapp_m_acquire_album);
        private String receiveAddress = ResourceUtil.getString(R.string.microapp_m_acquire_your_receive_address);
        /**
         * The phone text is the application name followed by the binding-phone resource string,
         * joined without a separator.
         */
        private String phoneNumber = AppPathUtil.getApplicationName(AppbrandContext.getInstance().getApplicationContext()) + ResourceUtil
                .getString(R.string.microapp_m_acquire_your_binding_phonenum);
        private String facialVerify = ResourceUtil.getString(R.string.microapp_m_facial_verify);
        private String subscribeTitle = ResourceUtil.getString(R.string.microapp_m_subscribe_message_permission_title);

        public PermissionTipInfoBuilder() {
        }

        /**
         * Each call creates a new PermissionTipInfo from the builder's current values.
         */
        public PermissionTipInfo build() {
            return new PermissionTipInfo(this);
        }
    }
}
