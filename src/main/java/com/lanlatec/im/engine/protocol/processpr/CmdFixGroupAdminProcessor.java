/*
 * Fixed-group admin processor that adds nothing beyond its constructor, so all behaviour comes
 * from CmdGroupAdminProcessor.
 */
package com.lanlatec.im.engine.protocol.processpr;

import android.content.Context;

import com.lanlatec.im.db.DbManager;

public class CmdFixGroupAdminProcessor extends CmdGroupAdminProcessor {

    public CmdFixGroupAdminProcessor(Context ctx, DbManager dbManager) {
        super(ctx, dbManager);
    }

}
