/*
 * Callback that receives the loaded list of folders.
 */
package com.bytedance.bdp;

import com.tt.miniapp.entity.Folder;

import java.util.ArrayList;

public interface FolderListCallback {
    void onFolderListLoaded(ArrayList<Folder> arrayList);
}
