/*
 * HttpResponseData subtype holding a File directory, exposed only through a getter.
 */
package com.bytedance.bdp;

import java.io.File;

public class CacheDirectoryHolder extends HttpResponseData {
  private File directory;

  public File getDirectory() {
    return directory;
  }
}
