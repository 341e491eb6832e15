/*
 * Handles a group refusal command. The message content is its plain content text, and
 * processChatAndGroup leaves group and chat data alone and reports success. processMessage saves
 * the message as a single message.
 */
package com.lanlatec.im.engine.protocol.processpr;

import android.content.Context;

import com.lanlatec.im.db.DbManager;
import com.lanlatec.im.engine.protocol.IMCommand;
import com.lanlatec.im.engine.protocol.MsgEntity;

public class CmdGroupRefuseProcessor extends CmdGroupProcessor {

  public CmdGroupRefuseProcessor(Context mContext, DbManager dbManager) {
    super(mContext, dbManager);
  }

  protected String getMsgContent(MsgEntity msgEntity) {
    return msgEntity.getMsgContent().getContent();
  }

  protected boolean processChatAndGroup(MsgEntity msgEntity) throws Exception {
    return true;
  }


  @Override protected IMCommand processMessage(MsgEntity msgEntity) {
    return saveSingleMessage(msgEntity);
  }
}
