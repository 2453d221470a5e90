/*
 * Runnable that dispatches a data entity to the proxy for one process id. When removeAfter is
 * true, it then removes that id from the proxy.
 */
package com.bytedance.bdp;

import com.tt.miniapphost.process.data.CrossProcessDataEntity;

final class CrossProcessDispatchTask implements Runnable {
  final int processId;

  final CrossProcessDataEntity dataEntity;

  final boolean removeAfter;

  CrossProcessDispatchTask(int processId, CrossProcessDataEntity dataEntity, boolean removeAfter) {
    this.processId = processId;
    this.dataEntity = dataEntity;
    this.removeAfter = removeAfter;
  }

  @Override
  public void run() {
    CrossProcessProxy.getInstance().dispatch(processId, dataEntity);
    // The removal runs only after dispatch returns, so the entity is delivered before the id is
    // removed.
    if (removeAfter) {
      CrossProcessProxy.getInstance().remove(processId);
    }
  }
}
