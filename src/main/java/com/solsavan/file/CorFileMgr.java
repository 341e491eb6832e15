package com.solsavan.file;

import com.solsavan.file.corBox.FileInfo;

import cor.com.module.util.FilePathUtils;

import java.io.File;
import java.util.ArrayList;

public abstract class CorFileMgr {
    /**
     * 判断文件或目录是否存在
     * @param fileUrl 路径协议加目录路径 cor_xx://xxx
     * @return true-存在  false-不存在
     */
    public boolean isFileExistByPath(String fileUrl){
        String path = getPath(fileUrl);
        FileManage mgr = new FileManage();
        return mgr.checkExist(path);
    }

    /**
     * 创建目录
     * @param fileUrl 路径协议加目录路径 cor_xx://xxx
     * @return true-创建目录成功  false-创建目录失败
     */
    public boolean createDir(String fileUrl){
        String path = getPath(fileUrl);
        FileManage mgr = new FileManage();
        return mgr.createDirectory(path);
    }

    /**
     * 创建一个空文件
     * @param fileUrl 路径协议加目录路径 cor_xx://xxx
     * @return true-创建文件成功  false-创建文件失败
     */
    public boolean createFile(String fileUrl){
        String path = getPath(fileUrl);
        FileManage mgr = new FileManage();
        return mgr.createFile(path);
    }

    /**
     * 注意以字符串名称方式删除目录为特殊删除，危险操作，不建议支持外部调用。
     * @param fileUrl 路径协议加目录路径 cor_xx://xxx
     * @return true-删除成功  false-删除失败
     */
    public boolean deleteDir(String fileUrl){
        String path = getPath(fileUrl);
        FileManage mgr = new FileManage();
        return mgr.deleteDirectory(new File(path));
    }

    /**
     * 注意以字符串名称方式删除文件为特殊删除，危险操作，不建议支持外部调用。
     * @param fileUrl 路径协议加目录路径 cor_xx://xxx
     * @return true-删除成功  false-删除失败
     */
    public boolean deleteFile(String fileUrl){
        String path = getPath(fileUrl);
        FileManage mgr = new FileManage();
        return mgr.deleteFromName(path);
    }

    /**
     * 读取一个本地文件的byte数组
     * @param fileUrl 路径协议加目录路径 cor_xx://xxx
     * @return 返回字节数组
     */
    public byte[] readFile(String fileUrl){
        return FilePathUtils.File2byte(getPath(fileUrl));
    }

    /**
     * 往一个本地文件里写入byte数组数据
     * @param bytes 二进制内容
     * @param fileUrl 路径协议加目录路径 cor_xx://xxx
     * @param fileName 文件当前名称
     * @return true-写入成功  false-写入失败
     */
    public boolean writeFile(byte[] bytes, String fileUrl, String fileName){
        return FilePathUtils.byte2File(bytes, getPath(fileUrl), fileName);
    }

    /**
     * 通过文件路径获取文件列表信息
     * @param fileUrl 路径协议加目录路径 cor_xx://xxx
     * @return 返回文件信息列表
     */
    public ArrayList<FileInfo> getFileListByPath(String fileUrl){
        String path = getPath(fileUrl);
        // 用于存放文件信息的列表，返回结果
        ArrayList<FileInfo> result = new ArrayList<FileInfo>();
        File[] files =  FilePathUtils.getFileListByPath(path); // 遍历返回的文件信息组里每个File文件对象，作为参数以创建FileInfo对象
        for(File f:files){
            int type = 0;
            if(f.isDirectory() || !f.isFile()){
                type = 1;
            }
            FileInfo info = new FileInfo(f.getAbsolutePath(), type, f.length(), f.lastModified(),f.getName());
            result.add(info);
        }
        return result;
    }

    /**
     * 获取目录或文件的信息，最后修改日期、是否目录、文件名称等信息
     * @param fileUrl 路径协议加目录路径 cor_xx://xxx
     * @return 返回文件信息对象
     */
    public FileInfo getFileInfo(String fileUrl){
        String path = getPath(fileUrl);
        File file = new File(path);
        int type = 0;
        if(file.isDirectory() || !file.isFile()){
            type = 1;
        }
        return new FileInfo(file.getAbsolutePath(), type, file.length(), file.lastModified(), file.getName());
    }

    /**
     * 将协议目录转换为一个目录路径
     */
    public abstract String getPath(String fileUrl);
}
