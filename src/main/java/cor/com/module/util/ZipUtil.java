/*
 * Unpacks and creates zip archives with zip4j. unzip validates the archive, creates the target
 * folder, applies the password when the archive is encrypted, and checks every entry name against
 * the target before extracting anything. It then returns a File for each non-directory entry. The
 * zip overloads fill in defaults (no destination, init true) and end in one method that resolves
 * the output path and compresses a file or folder with DEFLATE, with optional standard zip
 * encryption. On failure that method returns null instead of throwing.
 */
package cor.com.module.util;

import android.text.TextUtils;

import cor.com.module.CoracleSdk;
import cor.com.module.R;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import net.lingala.zip4j.core.ZipFile;
import net.lingala.zip4j.exception.ZipException;
import net.lingala.zip4j.model.FileHeader;
import net.lingala.zip4j.model.ZipParameters;
import net.lingala.zip4j.util.Zip4jConstants;

public class ZipUtil {

    /**
     * 解压zip文件，文件加密时使用密码
     * @param sourcePath zip文件路径
     * @param destDir 解压路径
     * @param passwd 解压密码
     * @throws ZipException
     */
    public static File[] unzip(String sourcePath, String destDir, String passwd) throws ZipException {
        File dirFile = new File(sourcePath);
        return unzip(dirFile, destDir, passwd);
    }

    /**
     * 解压到zip文件所在目录，文件加密时使用密码
     * @param sourcePath zip文件路径
     * @param passwd 解压密码
     * @throws ZipException
     */
    public static File[] unzip(String sourcePath, String passwd) throws ZipException {
        // Extracts next to the archive, into its parent folder.
        File dirFile = new File(sourcePath);
        return unzip(dirFile, dirFile.getParentFile().getAbsolutePath(), passwd);
    }

    /**
     * 解压缩一个文件
     * @param zipFile 压缩文件
     * @param dest 解压路径
     * @param passwd 解压密码
     * @return 返回解压出的文件列表
     * @throws ZipException 压缩格式有误时抛出
     */
    public static File[] unzip(File zipFile, String dest, String passwd) throws ZipException {
        ZipFile zFile = new ZipFile(zipFile);
        // Entry names are decoded as GBK.
        zFile.setFileNameCharset("GBK");
        if (!zFile.isValidZipFile()) {
            throw new ZipException(CoracleSdk.getSelvonoSdk().getContext().getString(R.string.base_compressed_files_illegal_corrupted));
        }
        File destDir = new File(dest);
        if (!destDir.exists()) {
            // mkdir creates only the last path level, so dest's parent is expected to exist
            // already.
            destDir.mkdir();
        }
        if (zFile.isEncrypted()) {
            zFile.setPassword(passwd.toCharArray());
        }
        List<FileHeader> headerList = zFile.getFileHeaders();
        // All names are checked before extractAll, so one entry that resolves outside destDir
        // stops the whole extraction.
        for (FileHeader fileHeader : headerList) {
            if (!isInsideDirectory(destDir, fileHeader.getFileName())) {
                throw new ZipException(CoracleSdk.getSelvonoSdk().getContext().getString(R.string.base_compressed_files_illegal_corrupted));
            }
        }
        zFile.extractAll(dest);

        // The returned list is built from the headers, not from disk, and directory entries are
        // skipped.
        List<File> extractedFileList = new ArrayList<File>();
        for (FileHeader fileHeader : headerList) {
            if (!fileHeader.isDirectory()) {
                extractedFileList.add(new File(destDir, fileHeader.getFileName()));
            }
        }
        File[] extractedFiles = new File[extractedFileList.size()];
        extractedFileList.toArray(extractedFiles);
        return extractedFiles;
    }

    /**
     * Compares canonical paths, so ".." segments and links are resolved first. The
     * separator-terminated prefix keeps a sibling such as /data/outside/x from passing for base
     * /data/out, and an entry that resolves to the base folder itself counts as inside.
     */
    private static boolean isInsideDirectory(File dir, String entryName) throws ZipException {
        try {
            String base = dir.getCanonicalPath();
            String target = new File(dir, entryName).getCanonicalPath();
            String prefix = base.endsWith(File.separator) ? base : base + File.separator;
            return target.equals(base) || target.startsWith(prefix);
        } catch (IOException e) {
            throw new ZipException(e);
        }
    }

    public static String zip(String sourcePath){
        return zip(sourcePath, null);
    }

    public static String zip(String sourcePath, String password){
        return zip(sourcePath, null, password);
    }

    public static String zip(String sourcePath, String destination, String password){
        return zip(sourcePath, destination, true, password);
    }

    /**
     * init true adds the folder itself through addFolder. init false passes the folder's direct
     * children from listFiles to addFiles instead. Returns the archive path, or null after
     * printing the stack trace if zip4j throws.
     */
    public static String zip(String sourcePath, String destination, boolean init, String password){
        File sourceFile = new File(sourcePath);
        destination = buildDestinationZipFilePath(sourceFile, destination);
        ZipParameters parameters = new ZipParameters();
        parameters.setCompressionMethod(Zip4jConstants.COMP_DEFLATE);
        parameters.setCompressionLevel(Zip4jConstants.DEFLATE_LEVEL_NORMAL);

        // Encryption is only enabled for a non-empty password; otherwise the archive is written
        // unencrypted.
        if (!TextUtils.isEmpty(password)) {
            parameters.setEncryptFiles(true);
            parameters.setEncryptionMethod(Zip4jConstants.ENC_METHOD_STANDARD);
            parameters.setPassword(password.toCharArray());
        }

        try {
            ZipFile zipFile = new ZipFile(destination);
            if (sourceFile.isDirectory()) {
                if(init){
                    zipFile.addFolder(sourceFile, parameters);
                } else {
                    File[] files = sourceFile.listFiles();
                    ArrayList<File> filesToAdd = new ArrayList<>();
                    for (File file : files) {
                        filesToAdd.add(file);
                    }
                    zipFile.addFiles(filesToAdd, parameters);
                }
            } else {
                zipFile.addFile(sourceFile, parameters);
            }
            return destination;
        } catch (ZipException e) {
            e.printStackTrace();
            return null;
        }

    }

    /**
     * With no destination, the archive goes next to the source: folder /a/docs gives /a/docs.zip
     * and file /a/report.txt gives /a/report.zip. Only the last extension is cut, so
     * archive.tar.gz gives archive.tar.zip. A destination ending in the separator gets the same
     * derived name appended; any other destination is used as the archive path unchanged.
     */
    private static String buildDestinationZipFilePath(File sourceFile, String destination){
            if(TextUtils.isEmpty(destination)){
                if(sourceFile.isDirectory()){
                    destination = sourceFile.getParent() + File.separator + sourceFile.getName() + ".zip";
                } else {
                    String fileNameNoExt = sourceFile.getName().lastIndexOf(".") < 0 ? sourceFile.getName()
                            : sourceFile.getName().substring(0, sourceFile.getName().lastIndexOf("."));
                    destination = sourceFile.getParent() + File.separator + fileNameNoExt + ".zip";
                }
            } else {
                createDestDirectoryIfNecessary(destination); //just to make sure we have an already created dest path
                if(destination.endsWith(File.separator)){
                    String fileName = "";
                    if(sourceFile.isDirectory()){
                        fileName = sourceFile.getName();
                    } else {
                        fileName = sourceFile.getName().lastIndexOf(".") < 0 ? sourceFile.getName()
                                : sourceFile.getName().substring(0, sourceFile.getName().lastIndexOf("."));
                    }
                    destination += (fileName + ".zip");
                }
            }

            return destination;
    }

    /**
     * For a destination such as /a/b/out.zip the folder is /a/b, cut at the last separator; a
     * destination ending in the separator is itself the folder. mkdirs creates every missing
     * level.
     */
    private static void createDestDirectoryIfNecessary(String destination) {
        File destDir = null;
        if(destination.endsWith(File.separator)){
            destDir = new File(destination);
        } else {
            destDir = new File(destination.substring(0, destination.lastIndexOf(File.separator)));
        }
        if (!destDir.exists()) {
            destDir.mkdirs();
        }
    }

}
