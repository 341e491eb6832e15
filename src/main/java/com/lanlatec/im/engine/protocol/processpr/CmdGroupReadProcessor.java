/*
 * Handles group read receipts by reusing CmdSingleReadProcessor unchanged; only a constructor is
 * added.
 */
package com.lanlatec.im.engine.protocol.processpr;

import android.content.Context;

import com.lanlatec.im.db.DbManager;

public class CmdGroupReadProcessor extends CmdSingleReadProcessor {

  public CmdGroupReadProcessor(Context mContext, DbManager dbManager) {
    super(mContext, dbManager);
  }
}
