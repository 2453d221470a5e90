/*
 * Static helpers that route file queries for the running mini app to the ResourceHandler service
 * of its context, which getHostFileService fetches anew on each call. Most methods forward
 * directly. getFileInfo also records the file name with FileAccessLogger, and saveBytesToFile
 * reads a package path through the handler and writes the bytes to a real file with Okio.
 */
package com.tt.miniapp.streamloader;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.bytedance.bdp.FileInfo2;
import com.bytedance.bdp.PackageLoadTask;
import com.bytedance.bdp.ResourceHandler;
import com.tt.miniapp.AppbrandApplicationImpl;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Set;

import okio.BufferedSink;
import okio.Okio;

public class StreamLoaderHelper {

    /**
     * Copies the bytes at pathSrc to pathTarget/fileName and returns true only when the write and
     * flush finish. A null name, or a null or empty source, returns false without touching disk,
     * and any IO error is printed and yields false.
     */
    public static boolean saveBytesToFile(String pathSrc, String pathTarget, String fileName) {
        byte[] src = getHostFileService().readBytes(pathSrc);
        if (fileName == null || src == null || src.length <= 0) {
            return false;
        }
        File target = new File(pathTarget, fileName);
        if (!target.getParentFile().exists()) {
            //noinspection ResultOfMethodCallIgnored
            target.getParentFile().mkdirs();
        }
        BufferedSink sink = null;
        try {
            if (!target.exists()) {
                //noinspection ResultOfMethodCallIgnored
                target.createNewFile();
            }
            // Okio.sink(File) opens without append, so an existing file's old content is replaced.
            sink = Okio.buffer(Okio.sink(target));
            sink.write(src);
            sink.flush();
            return true;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Closing in finally releases the file even when the write or flush throws.
            if (sink != null) {
                try {
                    sink.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

        }
        return false;
    }

    public static PackageLoadTask getFileManager() {
        return getHostFileService().getCurrentPackage();
    }

    public static FileInfo2 getFileInfo(String filePath) {
        FileInfo2 fileInfo = getHostFileService().getSetting(filePath);
        // Only entries that are found get logged, by their name.
        if (fileInfo != null) {
            AppbrandApplicationImpl.getInstance().getService(FileAccessLogger.class).logFileAccess(fileInfo.getName());
        }
        return fileInfo;
    }

    private static ResourceHandler getHostFileService() {
        final AppbrandApplicationImpl application = AppbrandApplicationImpl.getInstance();
        final ResourceHandler fileHandler = application.getMiniAppContext().getService(ResourceHandler.class);
        return fileHandler;
    }

    public static InputStream openStream(String filePath) {
        return getHostFileService().openStream(filePath);
    }

    public static boolean fileExists(String filePath) {
        return getHostFileService().exists(filePath);
    }

    public static @NonNull Set<String> listFiles(String dir) {
        return getHostFileService().listFiles(dir);
    }

    /**
     * The WorkerThread marks say these reads may block and should stay off the main thread.
     */
    public @WorkerThread
    static byte[] readBytes(String filePath) {
        return getHostFileService().readBytes(filePath);
    }

    public @WorkerThread
    static String readText(String filePath) {
        return getHostFileService().readText(filePath);
    }

    public static String getFilePath(String filePath) {
        return getHostFileService().getRealPath(filePath);
    }
}
