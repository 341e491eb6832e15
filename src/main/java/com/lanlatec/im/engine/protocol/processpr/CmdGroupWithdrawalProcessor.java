/*
 * Handles group message withdrawal by reusing CmdSingleWithdrawalProcessor unchanged; only a
 * constructor is added.
 */
package com.lanlatec.im.engine.protocol.processpr;

import android.content.Context;

import com.lanlatec.im.db.DbManager;

public class CmdGroupWithdrawalProcessor extends CmdSingleWithdrawalProcessor {

  public CmdGroupWithdrawalProcessor(Context mContext, DbManager dbManager) {
    super(mContext, dbManager);
  }

}
