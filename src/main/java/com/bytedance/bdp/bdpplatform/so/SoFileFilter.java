/*
 * Accepts only files whose name ends in ".so"; used to pick the libraries for MD5 checking.
 */
package com.bytedance.bdp.bdpplatform.so;

import java.io.File;
import java.io.FileFilter;

final class SoFileFilter implements FileFilter {

    @Override
    public boolean accept(File pathname) {
        return pathname.getName().endsWith(".so");
    }
}
