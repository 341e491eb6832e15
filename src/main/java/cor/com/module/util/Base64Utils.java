package cor.com.module.util;

import android.util.Base64;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class Base64Utils {

    /**
     * The base64 text of the file at path, or "" when it cannot be read.
     */
    public static String base64ToFile(String path) {
        byte[] bytes = FilePathUtils.File2byte(path);
        return bytes == null ? "" : Base64.encodeToString(bytes, Base64.NO_WRAP);
    }

    /**
     * Decodes base64 into the file at filePath, creating its folder.
     */
    public static void base64ToFile(String base64, String filePath) throws IOException {
        File file = new File(filePath);
        if (file.getParentFile() != null) {
            file.getParentFile().mkdirs();
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(Base64.decode(base64, Base64.DEFAULT));
        }
    }
}
