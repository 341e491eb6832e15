/*
 * Carries one picked file between screens as a Parcelable: name, length, server sha and local
 * path, written and read in one fixed order.
 */
package com.lanlatec.im.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One file picked for sending (IMSendFileActivity -> IMChatActivity in the "send_file" extra): a
 * file already on the server carries its sha, a file of the device only its local path.
 */
public class IMSendFileEntity implements Parcelable {
    private String fileName;
    private long fileLength;
    private String sha;
    private String localPath;

    public IMSendFileEntity() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them: name, length, sha, path.
     * Changing one side without the other shifts every later field.
     */
    protected IMSendFileEntity(Parcel in) {
        fileName = in.readString();
        fileLength = in.readLong();
        sha = in.readString();
        localPath = in.readString();
    }

    /**
     * Android uses this to rebuild entities, and arrays of them, from a Parcel.
     */
    public static final Creator<IMSendFileEntity> CREATOR = new Creator<IMSendFileEntity>() {
        @Override
        public IMSendFileEntity createFromParcel(Parcel in) {
            return new IMSendFileEntity(in);
        }

        @Override
        public IMSendFileEntity[] newArray(int size) {
            return new IMSendFileEntity[size];
        }
    };

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public long getFileLength() {
        return fileLength;
    }

    public void setFileLength(long fileLength) {
        this.fileLength = fileLength;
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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Null strings are written and read back as null, so an entity with only a sha or only a
        // path survives the trip.
        dest.writeString(fileName);
        dest.writeLong(fileLength);
        dest.writeString(sha);
        dest.writeString(localPath);
    }
}
