/*
 * Maps a file name to a drawable resource id by the text after its last dot, lowercased. Null
 * names, names without a dot and unlisted extensions all fall back to the generic icon.
 */
package com.selvono.xsimple;

/**
 * The icon of a file by its extension.
 */
public class FileUtils {

    public static int getFileIcon(String fileName) {
        String ext = "";
        if (fileName != null && fileName.contains(".")) {
            // lastIndexOf takes only the final extension, so "report.final.PDF" gives "pdf". A
            // name ending in a dot gives "", which reaches the default branch.
            ext = fileName.substring(fileName.lastIndexOf('.') + 1).toLowerCase();
        }
        switch (ext) {
            case "doc": case "docx": case "rtf": case "wps": case "txt":
                return R.drawable.xsimple_file_doc;
            case "xls": case "xlsx":
                return R.drawable.xsimple_file_xls;
            case "ppt": case "pptx":
                return R.drawable.xsimple_file_ppt;
            case "pdf":
                return R.drawable.xsimple_file_pdf;
            case "png": case "jpg": case "jpeg": case "gif": case "bmp":
                return R.drawable.xsimple_file_img;
            case "mp4": case "avi": case "rmvb": case "rm": case "mkv": case "swf": case "mp3": case "amr": case "wav":
                return R.drawable.xsimple_file_media;
            case "zip": case "rar": case "7z":
                return R.drawable.xsimple_file_zip;
            default:
                return R.drawable.xsimple_file_other;
        }
    }
}
