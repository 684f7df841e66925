/*
 * Measures and empties the app's internal cache directory and, when external storage is mounted,
 * the external one too. getTotalCacheSize sums both trees with getFolderSize and formats the byte
 * count with getFormatSize. clearAllCache walks the same directories with deleteDir.
 */
package com.rentera.frame.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;

/**
 * 应用缓存（内部与外部 cache 目录）的大小与清理
 */
public class DataCleanManager {

    public static String getTotalCacheSize(Context context) throws Exception {
        long size = getFolderSize(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            // getExternalCacheDir can return null; getFolderSize counts that as 0.
            size += getFolderSize(context.getExternalCacheDir());
        }
        return getFormatSize(size);
    }

    public static void clearAllCache(Context context) {
        deleteDir(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            deleteDir(context.getExternalCacheDir());
        }
    }

    /**
     * 删除目录下的内容（保留目录本身）
     */
    private static void deleteDir(File dir) {
        if (dir == null || !dir.isDirectory()) return;
        // listFiles returns null for an unreadable directory, which is then left alone.
        File[] children = dir.listFiles();
        if (children == null) return;
        for (File f : children) {
            // Children are emptied first because File.delete fails on a non-empty directory;
            // failed deletions are ignored.
            if (f.isDirectory()) {
                deleteDir(f);
            }
            f.delete();
        }
    }

    public static long getFolderSize(File file) {
        // Missing paths count as 0, files give their length, and directories are summed
        // recursively.
        if (file == null || !file.exists()) return 0;
        if (file.isFile()) return file.length();
        long size = 0;
        File[] list = file.listFiles();
        if (list != null) {
            for (File f : list) {
                size += getFolderSize(f);
            }
        }
        return size;
    }

    /**
     * 如 0K、12.50KB、3.20MB
     */
    public static String getFormatSize(double size) {
        // Units step by 1024. Example: 1023 bytes gives kilo below 1 and "0K"; 1536 bytes gives
        // 1.5 and "1.50KB"; 5242880 bytes gives "5.00MB".
        double kilo = size / 1024;
        if (kilo < 1) {
            return "0K";
        }
        double mega = kilo / 1024;
        if (mega < 1) {
            // Going through Double.toString rounds the shortest decimal form of the value, not its
            // exact binary expansion.
            return new BigDecimal(Double.toString(kilo)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "KB";
        }
        double giga = mega / 1024;
        if (giga < 1) {
            return new BigDecimal(Double.toString(mega)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "MB";
        }
        double tera = giga / 1024;
        if (tera < 1) {
            return new BigDecimal(Double.toString(giga)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB";
        }
        return new BigDecimal(tera).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "TB";
    }
}
