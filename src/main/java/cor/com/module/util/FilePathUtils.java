package cor.com.module.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import net.lingala.zip4j.exception.ZipException;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Locale;

import cor.com.module.CoracleSdk;
import cor.com.module.R;

/**
 * The app's folders (under its external files folder, or its internal one when there is no
 * external storage) and file helpers.
 */
public class FilePathUtils {

    private static FilePathUtils sSDInstance;

    private final String basePath;

    private FilePathUtils(File base) {
        basePath = base.getAbsolutePath();
    }

    public static synchronized FilePathUtils getSDIntance() {
        if (sSDInstance == null) {
            Context context = CoracleSdk.getSelvonoSdk().getContext();
            File base = context.getExternalFilesDir(null);
            sSDInstance = new FilePathUtils(base != null ? base : context.getFilesDir());
        }
        return sSDInstance;
    }

    public String getBasePath() {
        return basePath;
    }

    /**
     * The folder sub (such as "/image") under the base folder, created when missing.
     */
    public String mkdirsSubFile(String sub) {
        File dir = new File(basePath + sub);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }

    /**
     * Where the downloaded web packages are unzipped.
     */
    public static String getDefaultUnzipFile() {
        return getSDIntance().mkdirsSubFile("/unzip");
    }

    public static boolean unZipResourcePackage(File zip, String unzipDir) {
        try {
            ZipUtil.unzip(zip, unzipDir, null);
            return true;
        } catch (ZipException e) {
            LogUtil.e("unZipResourcePackage", e);
            return false;
        }
    }

    /**
     * A uri other apps may read: through the app's FileProvider from Android 7 on.
     */
    public static Uri getUri(Context context, File file) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return FileProvider.getUriForFile(context, context.getPackageName() + ".fileProvider", file);
        }
        return Uri.fromFile(file);
    }

    /**
     * Opens the file in an app that views its type; a toast tells when there is none.
     */
    public static void openFile(Context context, File file) {
        String extension = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(file).toString()).toLowerCase(Locale.ROOT);
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(getUri(context, file), type == null ? "*/*" : type);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, R.string.base_no_app_open_file, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * A byte count as B, KB, MB or GB with at most two decimals, e.g. 1536 gives "1.5KB".
     */
    public static String formatFileLen(long len) {
        String[] units = {"B", "KB", "MB", "GB"};
        double size = len;
        int unit = 0;
        while (size >= 1024 && unit < units.length - 1) {
            size /= 1024;
            unit++;
        }
        return new java.text.DecimalFormat("#.##").format(size) + units[unit];
    }

    /**
     * Deletes the file, or the folder with all it holds.
     */
    public static void deleteFile(String path) {
        deleteFile(new File(path));
    }

    private static void deleteFile(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteFile(child);
            }
        }
        file.delete();
    }

    public static boolean fileIsExists(String path) {
        return path != null && new File(path).exists();
    }

    /**
     * The files and folders in path; none when it is not a folder.
     */
    public static File[] getFileListByPath(String path) {
        File[] files = new File(path).listFiles();
        return files == null ? new File[0] : files;
    }

    /**
     * The bytes of the file, or null when it cannot be read.
     */
    public static byte[] File2byte(String path) {
        File file = new File(path);
        try (FileInputStream in = new FileInputStream(file)) {
            byte[] bytes = new byte[(int) file.length()];
            int read = 0;
            while (read < bytes.length) {
                int n = in.read(bytes, read, bytes.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
            return bytes;
        } catch (IOException e) {
            LogUtil.e("File2byte", e);
            return null;
        }
    }

    /**
     * Writes bytes to dir/fileName, creating dir.
     */
    public static boolean byte2File(byte[] bytes, String dir, String fileName) {
        File folder = new File(dir);
        folder.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(folder, fileName))) {
            out.write(bytes);
            return true;
        } catch (IOException e) {
            LogUtil.e("byte2File", e);
            return false;
        }
    }
}
