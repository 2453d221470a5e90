/*
 * Finishes a user-info request once an authorization outcome arrives through the listener. onAdded
 * fails the request with "auth deny". onRemoved responds with the user's data when the permission
 * info shows a login, and fails otherwise. Both methods report the alert outcome only when
 * authorized is false.
 */
package com.bytedance.bdp;

import com.tt.miniapp.manager.UserInfo2;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.LinkedHashMap;

class UserInfoAuthCallback implements IndexedNameListener {
   final GetUserInfoHandler owner;
   final boolean authorized;
   final UserInfo2 permissionInfo;

   UserInfoAuthCallback(GetUserInfoHandler owner, boolean authorized, UserInfo2 permissionInfo) {
      this.owner = owner;
      this.authorized = authorized;
      this.permissionInfo = permissionInfo;
   }

   @Override
   public void onAdded(LinkedHashMap<Integer, String> reasonMap) {
      if (!this.authorized) {
         BdpCommonUtils.reportAuthAlertFailed("fail", "mp_reject");
      }

      this.owner.callbackFail("auth deny");
   }

   @Override
   public void onRemoved(LinkedHashMap<Integer, String> reasonMap) {
      if (!this.authorized) {
         BdpCommonUtils.reportAuthAlertSuccess("user_info");
      }

      // For example, with authorized true and isLogin false, nothing is reported and the request
      // fails with "platform auth deny".
      if (this.permissionInfo.isLogin) {
         // A null map fails with "respData is null". Otherwise the map is wrapped in a JSONObject
         // and sent to callbackOk with a null first argument.
         HashMap respData = this.owner.buildUserInfoData(this.permissionInfo);
         if (respData != null) {
            this.owner.callbackOk((String)null, new JSONObject(respData));
         } else {
            this.owner.callbackFail("respData is null");
         }
      } else {
         this.owner.callbackFail("platform auth deny");
      }

   }
}
