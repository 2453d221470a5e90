/*
 * Holds a ShowListDialogTask reference and declares no behaviour of its own.
 */
package com.bytedance.bdp;

class ListDialogCallback implements ExtraMarker {
   final ShowListDialogTask task;

   // 注意：是上一层类
   ListDialogCallback(ShowListDialogTask task) {
      this.task = task;
   }
}
