/*
 * Copies one regular file to another path in 8 KB chunks and creates any missing parent
 * directories first. Success is reported as true; a missing source or any I/O failure is reported
 * as false rather than thrown.
 */
package com.cn.ql.camera.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 文件工具
 */
public class FileUtil {

    /**
     * 复制文件，目标所在目录不存在时先创建。
     *
     * @return 成功返回 true
     */
    public static boolean copyFile(String from, String to) {
        File src = new File(from);
        if (!src.isFile()) {
            return false;
        }
        File dst = new File(to);
        File parent = dst.getParentFile();
        if (parent != null && !parent.exists()) {
            // The mkdirs result is ignored. If the directory still cannot be made, opening the
            // FileOutputStream below throws and the method returns false.
            parent.mkdirs();
        }
        try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(dst)) {
            byte[] buf = new byte[8192];
            int len;
            while ((len = in.read(buf)) != -1) {
                out.write(buf, 0, len);
            }
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }
}
