/*
 * Maps an error code to a coarser result code by testing fixed values and ranges in a set order.
 */
package com.bytedance.bdp;

import kotlin.jvm.JvmStatic;

public final class ErrorCodeMapKt {
   @JvmStatic
   public static final int mapErrorCode(int errorCode) {
      if (errorCode == 0) {
         return 0;
      } else if (errorCode == -1) {
         return 4001;
      } else if (errorCode >= 1000 && errorCode < 2000) {
         return 2001;
      } else if ((errorCode < 2000 || errorCode >= 3000) && errorCode != -1000) {
         if (errorCode != -3000 && errorCode != -3003 && errorCode != 3000 && errorCode != 3001) {
            if (errorCode == 4007) {
               return 3001;
            } else if (errorCode == 4103) {
               return 3100;
            } else {
               // For example, -1006 gives 3200, 4004 gives 3999, and an unlisted code such as 5000
               // falls through to 1200.
               return errorCode == -1006 || errorCode == -1007 || errorCode == 4998 ? 3200 : (errorCode != -1003 && errorCode != -3002 && errorCode != 3002 && errorCode != 4004 && errorCode != 4005 && errorCode != 4006 && errorCode != 4008 && errorCode != 4101 && errorCode != 4999 ? 1200 : 3999);
            }
         } else {
            return 2201;
         }
      } else {
         return 2100;
      }
   }
}
