/*
 * A mutable record for one download, holding the target file, its size in bytes, the download
 * details, the listener, and the paused and completed flags.
 */
package com.bytedance.bdp;

import java.io.File;

public class DownloadTaskInfo {

    public File targetFile;
    public long sizeBytes;
    public DownloadInfo downloadInfo;
    public FileDownloader.DownloadListener listener;
    public boolean paused;
    public boolean completed;
}
