/*
 * Service contract that hands out the shared BdpIPC channel.
 */
package com.bytedance.bdp;

import com.bytedance.bdp.bdpbase.ipc.BdpIPC;

public interface BdpIpcProvider extends BaseServiceMarker {

    BdpIPC getBdpIpc();

}
