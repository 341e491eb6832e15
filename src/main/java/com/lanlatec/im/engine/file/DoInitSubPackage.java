package com.lanlatec.im.engine.file;

import com.solsavan.entity.FileSubPackage;

import java.util.Map;

/**
 * What one IMFileManager transfer is to do (set in a chain): the local file, where it is on the
 * server (netPath, or the IM server's sha), its size, the request's parameters and the key of the
 * event dot (IMFileManager.registEventDot) that hears of it.
 */
public class DoInitSubPackage {
    private long size;
    private String localPath;
    private String netPath;
    private String sha;
    private Map<String, String> parameterMap;
    private String callbackKey;

    public DoInitSubPackage setSize(long size) {
        this.size = size;
        return this;
    }

    public DoInitSubPackage setLocalPath(String localPath) {
        this.localPath = localPath;
        return this;
    }

    public DoInitSubPackage setNetPath(String netPath) {
        this.netPath = netPath;
        return this;
    }

    public DoInitSubPackage setSha(String sha) {
        this.sha = sha;
        return this;
    }

    public DoInitSubPackage setParameterMap(Map<String, String> parameterMap) {
        this.parameterMap = parameterMap;
        return this;
    }

    public DoInitSubPackage setCallbackKey(String callbackKey) {
        this.callbackKey = callbackKey;
        return this;
    }

    /** The package the transfer fills in as it goes (pos of total) and its listeners get. */
    FileSubPackage toFileSubPackage() {
        FileSubPackage fsp = new FileSubPackage();
        fsp.setLocalPath(localPath);
        fsp.setNetPath(netPath);
        fsp.setSha(sha);
        fsp.setParameter(parameterMap);
        fsp.setCallBackType(callbackKey);
        fsp.setTotal(size);
        fsp.setEnd(size);
        if (localPath != null) {
            fsp.setName(localPath.substring(localPath.lastIndexOf('/') + 1));
        }
        return fsp;
    }
}
