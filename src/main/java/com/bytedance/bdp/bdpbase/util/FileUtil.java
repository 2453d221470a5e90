/*
 * Static file helpers built on java.io streams, with one 8 KB pipe loop shared by copy, read and
 * unzip. Deleting and measuring a directory walk the tree recursively through listFiles. The write
 * helpers create missing parent directories first and replace any existing file. aesDecrypt never
 * throws: missing input or any decryption failure returns the input text unchanged.
 */
package com.bytedance.bdp.bdpbase.util;

import android.text.TextUtils;
import android.util.Base64;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * File helpers of the runtime: copy, delete, size, read/write, unzip, and the AES decryption of
 * fields the meta server sends encrypted.
 */
public final class FileUtil {
    private FileUtil() {
    }

    /**
     * Copies src to dest (parents made); with deleteSource the source is removed afterwards.
     *
     * @return 0 on success, -1 when the source is missing, -2 on an I/O failure
     */
    public static int copyFile(File src, File dest, boolean deleteSource) {
        if (src == null || !src.isFile()) {
            return -1;
        }
        try {
            copy(src, dest, deleteSource);
            return 0;
        } catch (IOException e) {
            return -2;
        }
    }

    public static void copy(File src, File dest, boolean deleteSource) throws IOException {
        File parent = dest.getParentFile();
        if (parent != null && !parent.exists()) {
            // The mkdirs result is ignored. If it fails, opening the output stream throws
            // FileNotFoundException, which is an IOException.
            parent.mkdirs();
        }
        try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(dest)) {
            pipe(in, out);
        }
        // This runs only after both streams closed without error, so a failed copy never removes
        // the source. The delete result itself is ignored.
        if (deleteSource) {
            src.delete();
        }
    }

    private static void pipe(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int read;
        // Each chunk is written with its own length, so a short final read adds no stale bytes
        // left in the buffer.
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
    }

    /** Deletes a file, or a directory with everything in it. */
    public static boolean delete(File file) {
        if (file == null || !file.exists()) {
            return false;
        }
        if (file.isDirectory()) {
            // listFiles returns null on an I/O error or missing permission. The children are then
            // skipped, and the final delete fails because the directory is not empty.
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    // Results for the children are ignored. The directory's own delete returns
                    // false if any child remains.
                    delete(child);
                }
            }
        }
        return file.delete();
    }

    public static boolean deleteFile(File file) {
        return delete(file);
    }

    public static boolean deleteFile(String path) {
        return !TextUtils.isEmpty(path) && delete(new File(path));
    }

    public static boolean deleteDir(File dir) {
        return delete(dir);
    }

    /** Bytes taken by a file, or by everything under a directory. */
    public static long getSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (!file.isDirectory()) {
            return file.length();
        }
        long size = 0;
        // A directory's size is the sum of its files' lengths, and the directory entries add
        // nothing; a folder holding files of 10 and 20 bytes gives 30.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getSize(child);
            }
        }
        return size;
    }

    public static long getFileSize(String path) {
        return TextUtils.isEmpty(path) ? 0 : getSize(new File(path));
    }

    public static byte[] readBytes(String path) throws IOException {
        try (InputStream in = new FileInputStream(path)) {
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            pipe(in, out);
            return out.toByteArray();
        }
    }

    /** Writes the bytes to the path, replacing the file; false on failure. */
    public static boolean writeBytes(String path, byte[] bytes) {
        File file = new File(path);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /** Unzips into destDir; entries that would land outside it are refused. */
    public static void unzip(String zipPath, String destDir) throws IOException {
        File dest = new File(destDir);
        // The trailing separator stops a sibling with the same prefix from passing. With destRoot
        // /data/out/, an entry that resolves to /data/outside/a fails the startsWith test.
        String destRoot = dest.getCanonicalPath() + File.separator;
        try (ZipInputStream zip = new ZipInputStream(new FileInputStream(zipPath))) {
            ZipEntry entry;
            while ((entry = zip.getNextEntry()) != null) {
                File out = new File(dest, entry.getName());
                // Canonical paths resolve .. and symbolic links, so an entry named ../x lands
                // outside dest. That stops the whole unzip with an IOException, and files written
                // before it stay on disk.
                if (!out.getCanonicalPath().startsWith(destRoot)) {
                    throw new IOException("zip entry outside target: " + entry.getName());
                }
                if (entry.isDirectory()) {
                    out.mkdirs();
                    continue;
                }
                File parent = out.getParentFile();
                if (parent != null && !parent.exists()) {
                    parent.mkdirs();
                }
                try (OutputStream os = new FileOutputStream(out)) {
                    // The ZipInputStream returns -1 at the end of the current entry, so each file
                    // receives only its own bytes. The inner try closes only the output file.
                    pipe(zip, os);
                }
            }
        }
    }

    /**
     * Decrypts a Base64 AES/CBC/PKCS5 field with the key and IV the server sent; the text is
     * returned unchanged when any part is missing or it does not decrypt.
     */
    public static String aesDecrypt(String key, String iv, String encrypted) {
        if (TextUtils.isEmpty(key) || TextUtils.isEmpty(iv) || TextUtils.isEmpty(encrypted)) {
            return encrypted;
        }
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            // The key and IV are the UTF-8 bytes of the strings. AES needs a 16, 24 or 32 byte key
            // and CBC needs a 16 byte IV; any other length ends in the catch.
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"),
                    new IvParameterSpec(iv.getBytes(StandardCharsets.UTF_8)));
            byte[] plain = cipher.doFinal(Base64.decode(encrypted, Base64.DEFAULT));
            return new String(plain, StandardCharsets.UTF_8);
        } catch (Exception e) {
            // Bad Base64, a wrong key, bad padding and an unavailable algorithm all end here
            // alike, so the caller cannot tell a failure from text that was never encrypted.
            return encrypted;
        }
    }
}
