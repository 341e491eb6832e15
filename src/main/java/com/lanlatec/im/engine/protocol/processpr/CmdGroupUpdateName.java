/*
 * Applies a group rename. processChatAndGroup puts the name carried in the message on the locally
 * stored group and writes it back, and processMessage saves the message as a single message.
 */
package com.lanlatec.im.engine.protocol.processpr;

import android.content.Context;

import com.lanlatec.im.db.DbManager;
import com.lanlatec.im.db.datatable.IMGroup;
import com.lanlatec.im.engine.protocol.IMCommand;
import com.lanlatec.im.engine.protocol.MsgEntity;

public class CmdGroupUpdateName extends CmdGroupProcessor {

  public CmdGroupUpdateName(Context mContext, DbManager dbManager) {
    super(mContext, dbManager);
  }

  protected String getMsgContent(MsgEntity msgEntity) {
    return msgEntity.getMsgContent().getContent();
  }

  protected boolean processChatAndGroup(MsgEntity msgEntity) throws Exception {
    return updateGroupName(msgEntity);
  }


  @Override protected IMCommand processMessage(MsgEntity msgEntity) throws Exception {
    return saveSingleMessage(msgEntity);
  }

  private boolean updateGroupName(MsgEntity msgEntity) {
    // History messages leave the stored name alone but still count as success.
    if (msgEntity.isHistoryMsg()) return true;
    String newName = msgEntity.getMsgContent().getG_name();
    IMGroup imGroup = getGroup(msgEntity);
    // If the group is not stored locally, the whole step fails with false.
    if (imGroup == null) return false;
    imGroup.setName(newName);
    return updateGroup(imGroup);
  }
}
