/*
 * Holds the state of one file transfer as mutable fields with getter and setter pairs. It records
 * where the file is locally and on the server, which part of it is moved, how far the transfer has
 * got and what the server answered. The class only stores values and checks none of them, so the
 * code that moves the data must keep start, end, pos and total consistent.
 */
package com.solsavan.entity;

import java.util.Map;

/**
 * One file transfer: local file, server address, the byte range [start, end) and the position reached,
 * the server's reply text, and callBackType, the key of the event dot told of its progress.
 */
public class FileSubPackage {

    private long fileSubPackageId;
    private String name;
    private String sha;
    private String localPath;
    private String netPath;
    /**
     * Stays null until the server's reply text is set.
     */
    private String netResult;
    private Map<String, String> parameter;
    /**
     * The offsets are longs, so positions in files larger than Integer.MAX_VALUE (2147483647
     * bytes, about 2 GiB) fit without overflow.
     */
    private long start;
    private long end;
    private long pos;
    private boolean compulsive;
    private int function;
    private String callBackType;
    /** The whole file's size, where a transfer goes in parts (start..end of it). */
    private long total;

    public long getFileSubPackageId() {
        return fileSubPackageId;
    }

    public void setFileSubPackageId(long fileSubPackageId) {
        this.fileSubPackageId = fileSubPackageId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSha() {
        return sha;
    }

    public void setSha(String sha) {
        this.sha = sha;
    }

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public String getNetPath() {
        return netPath;
    }

    public void setNetPath(String netPath) {
        this.netPath = netPath;
    }

    public String getNetResult() {
        return netResult;
    }

    public void setNetResult(String netResult) {
        this.netResult = netResult;
    }

    public Map<String, String> getParameter() {
        return parameter;
    }

    /**
     * The map is kept as passed, not copied, so changes the caller makes to it later show up here,
     * and getParameter hands back the same map.
     */
    public void setParameter(Map<String, String> parameter) {
        this.parameter = parameter;
    }

    public long getStart() {
        return start;
    }

    public void setStart(long start) {
        this.start = start;
    }

    public long getEnd() {
        return end;
    }

    public void setEnd(long end) {
        this.end = end;
    }

    public long getPos() {
        return pos;
    }

    public void setPos(long pos) {
        this.pos = pos;
    }

    public boolean isCompulsive() {
        return compulsive;
    }

    public void setCompulsive(boolean compulsive) {
        this.compulsive = compulsive;
    }

    public int getFunction() {
        return function;
    }

    public void setFunction(int function) {
        this.function = function;
    }

    public String getCallBackType() {
        return callBackType;
    }

    public void setCallBackType(String callBackType) {
        this.callBackType = callBackType;
    }

    public long getTotal() {
        return total;
    }

    public void setTotal(long total) {
        this.total = total;
    }
}
