/*
 * Persists and restores a per-user verified flag in ".verified_flag" under the app's files
 * directory. saveVerified writes the hashed value on the first line and the current time in
 * milliseconds on the second. checkVerified reads both back. When the first line equals the
 * current userKey or its hash, it passes the stored time to AntiAddictionManager.setVerifiedTime
 * as a task; otherwise it deletes the file. Both methods synchronize on the class, and both hold
 * an exclusive FileLock while using the file. Each deletes the file when an exception is caught.
 */
package com.bytedance.bdp;

import android.text.TextUtils;

import com.bytedance.bdp.bdpbase.util.FileUtil;
import com.bytedance.bdp.bdpbase.util.StringHashUtil;
import com.tt.miniapp.manager.AppInfoManager;
import com.tt.miniapphost.AppBrandLogger;
import com.tt.miniapphost.AppbrandContext;

import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.io.RandomAccessFile;
import java.nio.channels.FileLock;
import java.util.Scanner;

public class UserVerifiedHelper {

    public synchronized static void checkVerified() {
        File file = new File(AppbrandContext.getInst().getApplicationContext().getFilesDir(), ".verified_flag");
        if (!file.exists() || !file.isFile() || !file.canRead() || !file.canWrite()) {
            return;
        }

        RandomAccessFile rw = null;
        FileLock lock = null;
        Scanner scanner = null;
        try {
            rw = new RandomAccessFile(file, "rw");
            // lock() blocks until the exclusive lock is held, and the Scanner reads through its
            // own stream while that lock is held.
            lock = rw.getChannel().lock();
            scanner = new Scanner(file);

            String verifiedValue = scanner.nextLine();
            // Throws when the file is empty or the second line is not a number, and the catch
            // below then deletes the file.
            final long currentTimeMillis = scanner.nextLong();
            String userKey = AppInfoManager.getInstance().userKey;
            // Accepting the raw userKey as well as its hash matches files that saveVerified wrote
            // with the raw value because hashing returned empty.
            if (TextUtils.equals(verifiedValue, userKey)
                    || TextUtils.equals(verifiedValue, StringHashUtil.hash(userKey))) {
                ThreadUtils2.runTask(new Runnable() {
                    @Override
                    public void run() {
                        AntiAddictionManager.getInstance().setVerifiedTime(currentTimeMillis);
                    }
                }, true);
            } else {
                // stored value does not match, remove the verified flag
                FileUtil.delete(file);
            }
        } catch (Exception e) {
            AppBrandLogger.logException("Anti-UserVerifiedHelper", e);
            FileUtil.delete(file);
        } finally {
            if (lock != null) {
                try {
                    lock.release();
                } catch (IOException e) {
                    AppBrandLogger.logException("Anti-UserVerifiedHelper", e);
                }
            }
            if (rw != null) {
                try {
                    rw.close();
                } catch (IOException e) {
                    AppBrandLogger.logException("Anti-UserVerifiedHelper", e);
                }
            }
            if (scanner != null) {
                scanner.close();
            }
        }
    }

    public synchronized static void saveVerified(String verifiedValue) {
        String hashedValue = StringHashUtil.hash(verifiedValue);
        // Falls back to the raw value only when hashing yields an empty result.
        if (!TextUtils.isEmpty(hashedValue)) {
            verifiedValue = hashedValue;
        }
        AppBrandLogger.info("Anti-UserVerifiedHelper", "save: " + verifiedValue);

        File file = new File(AppbrandContext.getInst().getApplicationContext().getFilesDir(), ".verified_flag");
        if (!file.exists()) {
            try {
                // createNewFile returns false when the file already exists, and the method then
                // returns without writing.
                if (!file.createNewFile()) {
                    return;
                }
            } catch (IOException e) {
                // The exception is only logged; the write below is still attempted, and opening in
                // "rw" mode creates the file if it is still absent.
                AppBrandLogger.error("Anti-UserVerifiedHelper", "save exp", e);
            }
        }

        // write file
        RandomAccessFile rw = null;
        FileLock lock = null;
        try {
            rw = new RandomAccessFile(file, "rw");
            lock = rw.getChannel().lock();

            // PrintStream on the file truncates it, so the two lines replace any earlier contents
            // in the format that checkVerified parses with nextLine and nextLong.
            PrintStream ps = new PrintStream(file);
            // write verified value
            ps.println(verifiedValue);
            // write time info
            ps.print(System.currentTimeMillis());
            ps.close();
        } catch (Exception e) {
            AppBrandLogger.logException("Anti-UserVerifiedHelper", e);
            FileUtil.delete(file);
        } finally {
            if (lock != null) {
                try {
                    lock.release();
                } catch (IOException e) {
                    AppBrandLogger.logException("Anti-UserVerifiedHelper", e);
                }
            }
            if (rw != null) {
                try {
                    rw.close();
                } catch (IOException e) {
                    AppBrandLogger.logException("Anti-UserVerifiedHelper", e);
                }
            }
        }
        AppBrandLogger.info("Anti-UserVerifiedHelper", "saved: " + verifiedValue);
    }
}
