/*
 * Chat message record addressed to a target user or group, holding sender, send and read state,
 * time and JSON content. It is Parcelable: writeToParcel and CREATOR.createFromParcel must handle
 * the same fields in the same order, so adding a parcelled field means changing both. readFlag,
 * curUser, rids, hisFlag and param are not parcelled, so a copy comes back with their initial
 * values. compareTo orders messages by time, oldest first.
 */
package com.selvono.im.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.selvono.im.manager.IMMsgCenter;
import com.selvono.utils.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class IMMessage implements Parcelable,Comparable<IMMessage>{
	
	public static final String IMESSAGE_ID = "immessage.id";
	
	public static final String IMMESSAGE_KEY = "immessage.key";
	
	public String localId = "";// 消息id
	public long serviceId = -1;// 服务更新id
	public String targetId;
	public String targetName;
	public int targetType;
	public boolean sendFlag = true;// 本地发送消息默认为true
	public String senderId;// 发送者
	public long time;// 时间
	public JSONObject content;// 消息内容
	public int sendStatus;// 发送状态
	public int fileId = -1;// 本地文件id
	public int readFlag = 0;
	public String curUser = "";
	public String rids="";
	public int hisFlag;
	
	public int unReadNumber = 0;
	

	public Object param;
	
	/**
	 * Copies id, name and type out of targetInfo, which must be non-null; fileId, readFlag and
	 * unReadNumber keep their defaults.
	 */
	public IMMessage(String localId, long serviceId, User targetInfo,
			boolean sendFlag, String senderId, long time, JSONObject content,
			int sendStatus) {
		super();
		this.localId = localId;
		this.serviceId = serviceId;
		this.targetId = targetInfo.id;
		this.targetName = targetInfo.getName();
		this.targetType = targetInfo.type;
		this.sendFlag = sendFlag;
		this.senderId = senderId;
		this.time = time;
		this.content = content;
		this.sendStatus = sendStatus;
	}

	/**
	 * For a new outgoing message: time comes from IMMsgCenter.getServerTime(), sendStatus is 0,
	 * and serviceId -1 and sendFlag true stay as defaults.
	 */
	public IMMessage(String localId, String senderId, User targetInfo,
					 JSONObject content) {
		super();
		this.localId = localId;
		this.targetId = targetInfo.id;
		this.targetName = targetInfo.getName();
		this.targetType = targetInfo.type;
		this.senderId = senderId;
		this.time = IMMsgCenter.getServerTime();
		this.content = content;
		this.sendStatus = 0;
	}
	
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(localId);
		dest.writeLong(serviceId);
		dest.writeString(targetId);
		dest.writeString(targetName);
		dest.writeInt(targetType);
		dest.writeInt(sendFlag ? 1 : 0);
		dest.writeString(senderId);
		dest.writeLong(time);
		// JSON is sent as text, so content must be non-null here.
		dest.writeString(content.toString());
		dest.writeInt(sendStatus);
		dest.writeInt(fileId);
		dest.writeInt(unReadNumber);
		
	}

	public static final Parcelable.Creator<IMMessage> CREATOR = new Creator<IMMessage>() {

		public IMMessage createFromParcel(Parcel source) {
			String localId = source.readString();
			long serviceId = source.readLong();
			String targetId = source.readString();
			String targetName= source.readString();
			int targetType= source.readInt();
			boolean sendFlag = source.readInt() > 0 ? true : false;
			String senderId = source.readString();
			long time = source.readLong();
			// If the text fails to parse, the message gets an empty JSON object instead of
			// failing.
			JSONObject content = new JSONObject();
			try {
				content = new JSONObject(source.readString());
			} catch (JSONException e) {
				LogUtil.exception(e);
			}
			int sendStatus = source.readInt();
			
			int fileId = source.readInt();
			
			// The User is only a carrier for target id, name and type.
			IMMessage msg = new IMMessage(localId, serviceId, new User(targetId,targetName,targetType), sendFlag, senderId, time, content,
					sendStatus);
			msg.fileId = fileId;
			// Read last because unReadNumber is written last.
			msg.unReadNumber = source.readInt();
			return msg;
		}

		public IMMessage[] newArray(int size) {
			return new IMMessage[size];
		}
	};

	@Override
	public int compareTo(IMMessage another) {
		// Ascending by time: a message at 100 against one at 200 gives -1; equal times give 0.
		return time>another.time ? 1 : time<another.time ? -1 : 0;
	}

	public int getReadFlag() {
		return readFlag;
	}

	public void setReadFlag(int readFlag) {
		this.readFlag = readFlag;
	}

	public int getUnReadNumber() {
		return unReadNumber;
	}

	public void setUnReadNumber(int unReadNumber) {
		this.unReadNumber = unReadNumber;
	}
}
