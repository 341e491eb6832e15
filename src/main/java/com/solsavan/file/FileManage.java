package com.solsavan.file;

import java.io.File;
import java.io.IOException;

/**
 * Plain file operations on absolute paths.
 */
public class FileManage {

    public boolean checkExist(String path) {
        return new File(path).exists();
    }

    /**
     * Creates the folder and the missing folders above it; true when it exists afterwards.
     */
    public boolean createDirectory(String path) {
        File dir = new File(path);
        return dir.isDirectory() || dir.mkdirs();
    }

    /**
     * Creates an empty file (and its missing folders); false when it already exists or cannot be made.
     */
    public boolean createFile(String path) {
        File file = new File(path);
        File parent = file.getParentFile();
        if (parent != null && !parent.isDirectory() && !parent.mkdirs()) {
            return false;
        }
        try {
            return file.createNewFile();
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Deletes the folder with all it holds.
     */
    public boolean deleteDirectory(File dir) {
        if (!dir.exists()) {
            return false;
        }
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                if (child.isDirectory()) {
                    deleteDirectory(child);
                } else {
                    child.delete();
                }
            }
        }
        return dir.delete();
    }

    /**
     * Deletes the file at path; false when it is not a file or cannot be deleted.
     */
    public boolean deleteFromName(String path) {
        File file = new File(path);
        return file.isFile() && file.delete();
    }
}
