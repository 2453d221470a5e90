/*
 * Downloads a zipped set of native libraries for the device ABI, unpacks it and copies it into a
 * versioned install directory under the app's files dir. It then checks each .so against an MD5
 * manifest, unpacks an included base bundle, writes an ok.txt marker and registers a loader for
 * the new path. That marker is the single test for "installed" used by isInstalled,
 * SoInstallManager and AppbrandHelper. Progress and results go to one InstallStatusCallback whose
 * failure type names the stage (0 cache dir, 1 download, 2 unzip, 3 copy, 4 verify); success type
 * 0 means already installed and 1 means freshly installed.
 */
package com.bytedance.bdp.bdpplatform.so;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.bytedance.bdp.BaseBundleManager;
import com.bytedance.bdp.BaseVersionManager;
import com.bytedance.bdp.BdpCommonUtils;
import com.bytedance.bdp.CpuAbiProvider;
import com.bytedance.bdp.FileDownloader;
import com.tt.miniapp.report.TimeLogger;
import com.bytedance.bdp.appbase.base.log.BdpLog;
import com.bytedance.bdp.bdpbase.util.FileUtil;
import com.bytedance.bdp.bdpbase.util.ProcessUtil;
import com.bytedance.bdp.bdpbase.util.StringHashUtil;
import com.bytedance.bdp.bdpplatform.AppbrandManager;
import com.he.loader.Library;
import com.tt.miniapphost.AppBrandLogger;
import com.tt.miniapphost.HostServices;
import com.tt.miniapphost.util.AppPathUtil;

import dalvik.system.PathClassLoader;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SoInstaller {

    public static void downloadAndInstall(final InstallStatusCallback callback) {
        final Application application = AppbrandManager.getInstance().getApplication();
        // The archive path varies only with the ABI reported by CpuAbiProvider.
        final String downloadUrl = "https://sdk-cdn.example/obj/developer/androidsdk/pangolin/3.1.2/" + CpuAbiProvider.getAbi() + "/result.zip";
        AppBrandLogger.info("AppbrandSoDownloader", "downloadUrl:" + downloadUrl);
        // The local file name is the last path segment after the final slash, here "result.zip".
        final String fileName = downloadUrl.substring(downloadUrl.lastIndexOf("/") + 1);

        // A finished install returns success type 0 at once. Otherwise every earlier install under
        // appbrand_so_installed, of any version, is deleted before downloading again.
        if (isInstalled(application)) {
            AppBrandLogger.info("AppbrandSoDownloader", "has installed so,no continue download");
            callback.onSuccess(0);
            return;
        } else {
            AppBrandLogger.info("AppbrandSoDownloader", "delete all old so");
            BdpCommonUtils.deleteRecursively(new File(application.getFilesDir(), "appbrand_so_installed"));
        }

        // 1. 下载
        final File cacheDir = new File(application.getCacheDir(), "appbrand_so_download_cache");
        // The cache directory must exist before FileDownloader writes into it; if it cannot be
        // created the install ends with failure type 0.
        if (!cacheDir.exists()) {
            if (!cacheDir.mkdirs()) {
                callback.onFailed(0, "downloadCacheDir mkdirs fail");
                return;
            }
        }

        EventUploader.reportEvent("mp_pangolin_start_download", new JSONObject());
        // The remaining stages run inside the listener's success callback, on whatever thread
        // FileDownloader reports from.
        FileDownloader.getInstance().download(downloadUrl, cacheDir.getAbsolutePath(), fileName, new FileDownloader.DownloadListener() {
            @Override
            public void onDownloadSuccess() {
                AppBrandLogger.info("AppbrandSoDownloader", "onDownloadSuccess");
                EventUploader.reportStatus("mp_pangolin_network_download_result", "success");
                File downloadFile = new File(cacheDir, fileName);

                // 2. 将下载的文件解压至解压缓存目录中
                final File unzipCacheDir = new File(application.getCacheDir(), "appbrand_so_download_unzip_cache");
                try {
                    // The archive is expanded into a separate unzip cache; an exception here
                    // reports failure type 2 and stops.
                    FileUtil.unzip(downloadFile.getAbsolutePath(), unzipCacheDir.getAbsolutePath());
                } catch (Exception e) {
                    AppBrandLogger.eWithThrowable("AppbrandSoDownloader", "UNZIP FAILED", e);
                    callback.onFailed(2, "unzip failed");
                    EventUploader.reportStatusWithDetail("mp_pangolin_install_result", "failed", "unzip:" + e.getMessage());
                    return;
                }

                // Every top-level entry of the unzip cache is copied into the install directory,
                // so the verify.json read below must be a top-level entry of the archive. Any
                // throwable here reports failure type 3 with its stack trace.
                final File[] files = unzipCacheDir.listFiles();

                // 3. 复制到安装目录中
                final File dir = getInstallDir(application);
                try {
                    for (File file : files) {
                        FileUtil.copy(file, new File(dir, file.getName()), false);
                    }
                } catch (Throwable e) {
                    EventUploader.reportStatusWithDetail("mp_pangolin_install_result", "failed", "copy:" + e.getMessage());
                    callback.onFailed(3, Log.getStackTraceString(e));
                    return;
                }

                // 4. 执行md5校验,对比当前安装so的md5
                String md5Path = new File(dir, "verify.json").getAbsolutePath();
                String md5Content = readFileContent(md5Path);
                boolean verifyPassed = false;
                if (!TextUtils.isEmpty(md5Content)) {
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = new JSONObject(md5Content);
                    } catch (Exception e) {
                        AppBrandLogger.error("AppbrandSoDownloader", "MD5 file not json!");
                    }
                    if (jsonObject != null) {
                        File[] soFiles = dir.exists() && dir.isDirectory() ? dir.listFiles(new SoFileFilter()) : null;
                        verifyPassed = true;
                        for (File soFile : soFiles) {
                            String finalMD5 = getMD5(soFile);
                            try {
                                // A .so with no entry in the manifest throws JSONException, which
                                // is logged and skipped rather than counted as a mismatch.
                                final String jsonMd5 = (String) jsonObject.get(soFile.getName());
                                // getMD5 returns null when reading fails, and null never equals a
                                // string entry, so an unreadable file fails verification.
                                if (!TextUtils.equals(jsonMd5, finalMD5)) {
                                    verifyPassed = false;
                                    break;
                                }
                            } catch (JSONException e) {
                                AppBrandLogger.error("AppbrandSoDownloader", "jsonobj not found target name");
                            }
                        }
                    } else {
                        AppBrandLogger.error("AppbrandSoDownloader", "jsonObject null");
                    }
                }

                // On any verification failure the whole install directory is removed, so nothing
                // from this attempt remains, and failure type 4 is reported.
                if (!verifyPassed) {
                    AppBrandLogger.info("AppbrandSoDownloader", "md5 verify failed");
                    BdpCommonUtils.deleteRecursively(dir);
                    EventUploader.reportStatusWithDetail("mp_pangolin_install_result", "failed", "verify");
                    callback.onFailed(4, "verify failed,delete all");
                    return;
                }

                // 5. 解压下载的基础库
                File devJsCoreZip = new File(unzipCacheDir, "__dev__.zip");
                TimeLogger.Record traceInfo = TimeLogger.start("unzipJsCoreZip", "so download", String.valueOf(BaseBundleManager.getLocalVersion()));
                BdpCommonUtils.logDebug("AppbrandSoDownloader", "开始解压后下载的基础库");
                long newVersion = 0;
                try {
                    newVersion = BaseBundleManager.unzipBundle(application, devJsCoreZip, "buildin_bundle", false, traceInfo);

                    BdpCommonUtils.logDebug("AppbrandSoDownloader", "解压后下载的基础库完成，版本号：" + newVersion);

                } catch (Exception e) {
                    BdpCommonUtils.logDebug("AppbrandSoDownloader", e.getMessage());
                }
                // The new base version is saved and made current only in the main process, and
                // only when unzipping produced a positive version.
                if (ProcessUtil.isMainProcess(application) && newVersion > 0) {
                    String version = AppPathUtil.convertVersionCodeToStr(newVersion);
                    BaseBundleManager.saveVersion(application, newVersion);
                    BaseVersionManager.Holder.INSTANCE.setCurrentBaseVersion(AppPathUtil.getVersionPath(newVersion), version);
                }


                // 6. 标记为已处理
                File okFile = new File(getInstallDir(application), "ok.txt");
                try {
                    okFile.createNewFile();
                } catch (IOException e) {
                    AppBrandLogger.error("AppbrandSoDownloader", e);
                }

                // 7. 注入so加载路径
                injectLibraryPath(application);

                EventUploader.reportStatus("mp_pangolin_install_result", "success");
                // 需要把子进程 kill 掉
                HostServices.getProcessManager().killAllProcess();
                callback.onSuccess(1);

                AppBrandLogger.info("AppbrandSoDownloader", "install all complete");
            }

            @Override
            public void onDownloading(int progress) {
                AppBrandLogger.info("AppbrandSoDownloader", "downloading:" + progress);
                // Download progress is forwarded as type 1, the same type used for a download
                // failure.
                callback.onProgress(1, progress);
            }

            @Override
            public void onDownloadFailed(Throwable t) {
                AppBrandLogger.info("AppbrandSoDownloader", "downloadFailed");
                callback.onFailed(1, Log.getStackTraceString(t));
                EventUploader.reportStatusWithDetail("mp_pangolin_network_download_result", "failed", Log.getStackTraceString(t));
            }
        });
    }

    /**
     * Always installs a LibraryLoaderImpl for Library-based loading. Only on API 21 and 22 does it
     * also append the install directory to the app class loader's nativeLibraryDirectories by
     * reflection, so lookups through that class loader also search it.
     */
    public static void injectLibraryPath(Context application) {
        Library.setLoader(new LibraryLoaderImpl(application));
        final boolean useReflect = Build.VERSION.SDK_INT == 22 || Build.VERSION.SDK_INT == 21;

        if (useReflect) {
            final File dir = getInstallDir(application);
            PathClassLoader loader = (PathClassLoader) application.getClassLoader();
            Object pathList = null;
            try {
                // pathList is a private field of BaseDexClassLoader. Each reflection failure is
                // only logged and leaves the class loader unchanged.
                Class baseClz = Class.forName("dalvik.system.BaseDexClassLoader");
                Field pathListField = baseClz.getDeclaredField("pathList");
                pathListField.setAccessible(true);
                pathList = pathListField.get(loader);
            } catch (ClassNotFoundException e) {
                AppBrandLogger.error("SoLoader", e);
            } catch (NoSuchFieldException e) {
                AppBrandLogger.error("SoLoader", e);
            } catch (IllegalAccessException e) {
                AppBrandLogger.error("SoLoader", e);
            }

            if (pathList != null) {
                try {
                    Field pathListField = pathList.getClass().getDeclaredField("nativeLibraryDirectories");
                    pathListField.setAccessible(true);
                    File[] entries = (File[]) pathListField.get(pathList);
                    // The array is copied into a list because arrays have a fixed size. The
                    // install directory goes last, so the existing directories are still searched
                    // first, e.g. a one-entry array becomes two entries with the install directory
                    // second.
                    List<File> nativeLibraryDirectories = new ArrayList<>(Arrays.asList(entries));
                    nativeLibraryDirectories.add(dir);
                    pathListField.set(pathList, nativeLibraryDirectories.toArray(new File[nativeLibraryDirectories.size()]));
                } catch (NoSuchFieldException e) {
                    AppBrandLogger.error("SoLoader", e);
                } catch (IllegalAccessException e) {
                    AppBrandLogger.error("SoLoader", e);
                }
            }
        }
        AppBrandLogger.info("AppbrandSoDownloader", "inject so complete");
    }

    /**
     * Installed means ok.txt exists in the current versioned directory; a directory for any other
     * version does not count.
     */
    public static boolean isInstalled(Context ctx) {
        return new File(getInstallDir(ctx), "ok.txt").exists();
    }

    public static File getInstallDir(Context application) {
        // The directory name ends in the same 3.1.2 segment used in the download path and sits
        // below appbrand_so_installed, which a fresh install deletes entirely.
        return new File(application.getFilesDir(), "appbrand_so_installed" + File.separator + "3.1.2");
    }

    /**
     * Streams the file in 8 KB chunks into an MD5 digest and returns it as hex through
     * StringHashUtil; any exception is logged and yields null.
     */
    private static String getMD5(File file) {
        MessageDigest digest;
        try {
            digest = MessageDigest.getInstance("MD5");
            if (null != digest) {
                InputStream is = new FileInputStream(file);
                byte[] buffer = new byte[8192];
                int read;
                while ((read = is.read(buffer, 0, 8192)) > 0) {
                    digest.update(buffer, 0, read);
                }
                is.close();
                return StringHashUtil.bytesToHex(digest.digest());
            }
        } catch (Exception e) {
            AppBrandLogger.logStackTrace(Log.ERROR, "CharacterUtils", e.getStackTrace());
        }
        return null;
    }

    // 读取文件全部内容,文件不存在或读取失败时返回null
    private static String readFileContent(String path) {
        if (path == null || !new File(path).exists()) {
            return null;
        }
        FileInputStream stream = null;
        try {
            stream = new FileInputStream(path);
            byte[] buffer = new byte[1024];
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            int read;
            while ((read = stream.read(buffer)) != -1) {
                output.write(buffer, 0, read);
            }
            stream.close();
            output.close();
            // The whole file is buffered before it is decoded as UTF-8. The finally block closes
            // the stream again in case an IOException skipped the close above.
            return new String(output.toByteArray(), "UTF-8");
        } catch (IOException e) {
            BdpLog.logError("FileUtil", e);
            return null;
        } finally {
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException e) {
                    BdpLog.logError("FileUtil", e);
                }
            }
        }
    }
}
