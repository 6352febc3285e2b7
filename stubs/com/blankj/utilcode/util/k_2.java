// Stand-in for the renamed utilcode class; hands on to FileUtils.
package com.blankj.utilcode.util;

import java.io.File;
import java.util.ArrayList;

public final class k_2 {
    /** Files directly in dir. */
    public static ArrayList<File> r(String dir) {
        return new ArrayList<>(FileUtils.listFilesInDir(dir));
    }

    /** Copies src to dest. */
    public static boolean b(String src, String dest) {
        return FileUtils.copy(src, dest);
    }

    /** Copies a file or folder. */
    public static boolean a(File src, File dest) {
        return FileUtils.copy(src, dest);
    }

    /** Renames path in its folder to newName. */
    public static boolean t(String path, String newName) {
        return FileUtils.rename(path, newName);
    }

    public static boolean g(String path) {
        return FileUtils.delete(path);
    }

    public static String n(String path) {
        return FileUtils.getFileNameNoExtension(path);
    }

    public static String m(String path) {
        return FileUtils.getFileName(path);
    }

    public static String o(String path) {
        return FileUtils.getSize(path);
    }

    public static long l(String path) {
        return FileUtils.getFileLastModified(path);
    }

    public static File j(String path) {
        return FileUtils.getFileByPath(path);
    }

    /** True unless the file is an apk. */
    public static boolean p(File file) {
        return !"apk".equalsIgnoreCase(FileUtils.getFileExtension(file));
    }
}
