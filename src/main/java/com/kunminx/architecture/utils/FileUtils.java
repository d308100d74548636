/*
 * File-system helper for making directories.
 */
package com.kunminx.architecture.utils;

import java.io.File;

public final class FileUtils {

    private FileUtils() {
    }

    /**
     * True when the directory exists afterwards; false when the path is a file or can't be made.
     */
    public static boolean createOrExistsDir(String dirPath) {
        File file = new File(dirPath);
        // mkdirs also creates any missing parent directories.
        return file.exists() ? file.isDirectory() : file.mkdirs();
    }
}
