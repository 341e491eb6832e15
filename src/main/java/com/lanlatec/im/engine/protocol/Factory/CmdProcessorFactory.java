/*
 * Routes each incoming command, by its exact type string, to the processor that turns a MsgEntity
 * into an IMCommand. The base ProcessorFactory constructor stores the context and the DbManager
 * and then calls initProcessorMap, so each processor here is built once with those two and handed
 * out again by create on every lookup. A type with a separate processor for the signed-in user
 * registers it under the type plus SELF. A type not listed gets null from create and false from
 * canCreate.
 */
package com.lanlatec.im.engine.protocol.Factory;

import android.content.Context;

import com.lanlatec.im.db.DbManager;
import com.lanlatec.im.engine.protocol.IMCommand;
import com.lanlatec.im.engine.protocol.MsgEntity;
import com.lanlatec.im.engine.protocol.processpr.CmdFixGroupActiveProcessor;
import com.lanlatec.im.engine.protocol.processpr.CmdFixGroupAddProcessor;
import com.lanlatec.im.engine.protocol.processpr.CmdFixGroupAddSelfProcessor;
import com.lanlatec.im.engine.protocol.processpr.CmdFixGroupAdminProcessor;
import com.lanlatec.im.engine.protocol.processpr.CmdFixGroupAgreeSelfProcessor;
import com.lanlatec.im.engine.protocol.processpr.CmdFixGroupApplyProcessor;
import com.lanlatec.im.engine.protocol.processpr.CmdFixGroupCancleAdminProcessor;
import com.lanlatec.im.engine.protocol.processpr.CmdFixGroupDelProcessor;
import com.lanlatec.im.engine.protocol.processpr.CmdFixGroupForbiddenProcessor;
import com.lanlatec.im.engine.protocol.processpr.CmdFixGroupRemoveProcessor;
import com.lanlatec.im.engine.protocol.processpr.CmdFixGroupRemoveSelfProcessor;
import com.lanlatec.im.engine.protocol.processpr.CmdFixGroupUpdateName;
import com.lanlatec.im.engine.protocol.processpr.CmdFixGroupUpdateProcessor;
import com.lanlatec.im.engine.protocol.processpr.CmdGroupAddProcessor;
import com.lanlatec.im.engine.protocol.processpr.CmdGroupAddSelfProcessor;
import com.lanlatec.im.engine.protocol.processpr.CmdGroupAdminProcessor;
import com.lanlatec.im.engine.protocol.processpr.CmdGroupAgreeProcessor;
import com.lanlatec.im.engine.protocol.processpr.CmdGroupDelProcessor;
import com.lanlatec.im.engine.protocol.processpr.CmdGroupExitProcessor;
import com.lanlatec.im.engine.protocol.processpr.CmdGroupExitSelfProcessor;
import com.lanlatec.im.engine.protocol.processpr.CmdGroupReadProcessor;
import com.lanlatec.im.engine.protocol.processpr.CmdGroupRefuseProcessor;
import com.lanlatec.im.engine.protocol.processpr.CmdGroupRemoveProcessor;
import com.lanlatec.im.engine.protocol.processpr.CmdGroupRemoveSelfProcessor;
import com.lanlatec.im.engine.protocol.processpr.CmdGroupUpdateName;
import com.lanlatec.im.engine.protocol.processpr.CmdGroupWithdrawalProcessor;
import com.lanlatec.im.engine.protocol.processpr.CmdScanJoinGroupProcessor;
import com.lanlatec.im.engine.protocol.processpr.CmdScanJoinGroupSelfProcessor;
import com.lanlatec.im.engine.protocol.processpr.CmdSingleReadProcessor;
import com.lanlatec.im.engine.protocol.processpr.CmdSingleWithdrawalProcessor;
import com.lanlatec.im.engine.protocol.processpr.Processor;

import java.util.Map;

/**
 * 命令解析工厂: the processors of the commands (group changes, read notices, recalls), by command
 * type; a type acting on the signed-in user may have its own processor under TYPE + SELF.
 */
public class CmdProcessorFactory extends ProcessorFactory<String, MsgEntity, IMCommand> {
    /** The ending of the key of a command acting on the signed-in user. */
    public static final String SELF = "_SELF";

    /**
     * initProcessorMap runs inside this super call, after mCt and mDbManager are set but before
     * any field of this subclass would be initialized, so the map may use only those two inherited
     * fields.
     */
    public CmdProcessorFactory(Context ct, DbManager dbManager) {
        super(ct, dbManager);
    }

    @Override
    protected void initProcessorMap(Map<String, Processor<MsgEntity, IMCommand>> processorMap) {
        // "GROUP_ADD" + SELF gives the key "GROUP_ADD_SELF"; HashMap compares keys with equals, so
        // a lookup must match the whole string exactly, case included.
        processorMap.put("GROUP_ADD", new CmdGroupAddProcessor(mCt, mDbManager));
        processorMap.put("GROUP_ADD" + SELF, new CmdGroupAddSelfProcessor(mCt, mDbManager));
        processorMap.put("GROUP_AGREE", new CmdGroupAgreeProcessor(mCt, mDbManager));
        processorMap.put("GROUP_REFUSE", new CmdGroupRefuseProcessor(mCt, mDbManager));
        // This processor keeps the command's line only when the signed-in user is not among those
        // removed, or when the message comes from history.
        processorMap.put("GROUP_REMOVE", new CmdGroupRemoveProcessor(mCt, mDbManager));
        processorMap.put("GROUP_REMOVE" + SELF, new CmdGroupRemoveSelfProcessor(mCt, mDbManager));
        // For a new message that names the signed-in user, the exit processor deletes the user's
        // session and the group, unsubscribes from the group's topic and posts IMChatEvent 1002
        // and IMChatListEvent; otherwise it keeps the line and posts IMChatEvent 1001.
        processorMap.put("GROUP_EXIT", new CmdGroupExitProcessor(mCt, mDbManager));
        processorMap.put("GROUP_EXIT" + SELF, new CmdGroupExitSelfProcessor(mCt, mDbManager));
        // GROUP_OWN goes to the admin processor, which leaves the group record untouched, saves
        // the line and posts IMChatEvent 1001.
        processorMap.put("GROUP_OWN", new CmdGroupAdminProcessor(mCt, mDbManager));
        processorMap.put("GROUP_UPDATE_NAME", new CmdGroupUpdateName(mCt, mDbManager));
        processorMap.put("GROUP_DEL", new CmdGroupDelProcessor(mCt, mDbManager));
        processorMap.put("SCAN_JOIN_GROUP", new CmdScanJoinGroupProcessor(mCt, mDbManager));
        processorMap.put("SCAN_JOIN_GROUP" + SELF, new CmdScanJoinGroupSelfProcessor(mCt, mDbManager));
        processorMap.put("FIXGROUP_ADD", new CmdFixGroupAddProcessor(mCt, mDbManager));
        processorMap.put("FIXGROUP_ADD" + SELF, new CmdFixGroupAddSelfProcessor(mCt, mDbManager));
        // FIXGROUP_APPLY has no SELF key; its processor stores the application as a system notice
        // rather than as a line of the group's session.
        processorMap.put("FIXGROUP_APPLY", new CmdFixGroupApplyProcessor(mCt, mDbManager));
        // FIXGROUP_AGREE is served by a second instance of the class used for FIXGROUP_ADD, while
        // FIXGROUP_AGREE_SELF has a class of its own.
        processorMap.put("FIXGROUP_AGREE", new CmdFixGroupAddProcessor(mCt, mDbManager));
        processorMap.put("FIXGROUP_AGREE" + SELF, new CmdFixGroupAgreeSelfProcessor(mCt, mDbManager));
        // FIXGROUP_REFUSE is served by the class used for GROUP_REFUSE, as a separate instance.
        processorMap.put("FIXGROUP_REFUSE", new CmdGroupRefuseProcessor(mCt, mDbManager));
        processorMap.put("FIXGROUP_REMOVE", new CmdFixGroupRemoveProcessor(mCt, mDbManager));
        processorMap.put("FIXGROUP_REMOVE" + SELF, new CmdFixGroupRemoveSelfProcessor(mCt, mDbManager));
        processorMap.put("FIXGROUP_UPDATE", new CmdFixGroupUpdateProcessor(mCt, mDbManager));
        processorMap.put("FIXGROUP_UPDATE_NAME", new CmdFixGroupUpdateName(mCt, mDbManager));
        processorMap.put("FIXGROUP_DEL", new CmdFixGroupDelProcessor(mCt, mDbManager));
        processorMap.put("FIXGROUP_FORBIDDEN", new CmdFixGroupForbiddenProcessor(mCt, mDbManager));
        processorMap.put("FIXGROUP_ACTIVE", new CmdFixGroupActiveProcessor(mCt, mDbManager));
        processorMap.put("FIXGROUP_SET_ADMIN", new CmdFixGroupAdminProcessor(mCt, mDbManager));
        processorMap.put("FIXGROUP_CANCLE_ADMIN", new CmdFixGroupCancleAdminProcessor(mCt, mDbManager));
        // The read and recall notices have no SELF keys, so a lookup of one of them plus SELF
        // finds nothing and create returns null.
        processorMap.put("MESSAGE_READ_SINGLE_CHAT", new CmdSingleReadProcessor(mCt, mDbManager));
        processorMap.put("MESSAGE_READ_GROUP_CHAT", new CmdGroupReadProcessor(mCt, mDbManager));
        processorMap.put("MESSAGE_WITHDRAWAL_SINGLE_CHAT", new CmdSingleWithdrawalProcessor(mCt, mDbManager));
        processorMap.put("MESSAGE_WITHDRAWAL_GROUP_CHAT", new CmdGroupWithdrawalProcessor(mCt, mDbManager));
    }
}
