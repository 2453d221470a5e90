/*
 * Sets path to TT/sandbox/temp/ under the app's external directory.
 */
package com.bytedance.bdp;

import com.tt.miniapphost.AppbrandContext;
import com.tt.miniapphost.util.AppPathUtil;

import java.io.File;

public class SandboxTempDirectory extends AppbrandPath {
  public SandboxTempDirectory() {
    File file = AppPathUtil.getExternalDir(AppbrandContext.getInst().getApplicationContext());
    // When getExternalDir returns null, the constructor leaves path as inherited, and isAvailable
    // reports true regardless.
    if (null != file) {
      file = new File(file, "TT/sandbox");
      file = new File(file, "temp/");
      path = file;
    }
  }

  @Override
  public boolean isAvailable() {
    return true;
  }
}
