package com.selvono.corweengine.ide;

import com.selvono.corweengine.ide.command.ReceiveCommand;
import com.selvono.corweengine.ide.entity.SyncEntity;

import java.util.List;

/**
 * Receives callbacks from the message processors. When isEnable is false, the handler drops every
 * incoming command.
 */
public interface WifiSyncListener {

	//结果码
	int CODE_SUCCESS = 0;
	/**
	 * Result codes passed to onOneFileSyncCompleted and onSyncCompleted.
	 */
	int CODE_FAIL = 1;


	/**
	 * 是否可用
	 */
	boolean isEnable();

	/**
	 * 连接成功时回调
	 */
	void onConnected(ReceiveCommand cmd);

	/**
	 * 连接断开时回调
	 * @param code
	 * @param reason  具体描述信息
	 * @param remote 服务端发起：True
	 */
	void onLostConnect(int code, String reason, boolean remote);

	/**
	 * 连接失败时回调
	 * eg：socket连接异常
	 */
	void onConnectError();

	/**
	 * Ide 主动发来的text命令
	 * @param cmd ide 数据模型
	 */
	void onSyncListReceived(ReceiveCommand cmd, CommandCallback callback);

	/**
	 * 开始同步回调
	 * @param syncEntitys ide同步给的文件列表，是同步列表的子集
	 */
	void onSyncStart(List<SyncEntity> syncEntitys);
	
	/**
	 * 接受Ide主动发来的同步请求
	 * @param cmd
	 * @param callback
	 */
	void onRequestSyncReceived(ReceiveCommand cmd, CommandCallback callback);

	/**
	 * 每个文件同步完成时
	 * @param result 0:成功 1：失败
	 * @param syncEntity 完成的实体 ide传过来
	 * @param completed 已完成的数目
	 * @param total 需要同步文件的总数
	 */
	void onOneFileSyncCompleted(int result, SyncEntity syncEntity, int completed, int total);

	/**
	 *
	 * @param result 0:成功 1：失败
	 * @param results 成功或失败的文件列表
	 */
	void onSyncCompleted(int result, List<SyncEntity> results);

}
