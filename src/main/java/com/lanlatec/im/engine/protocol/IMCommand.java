package com.lanlatec.im.engine.protocol;

import com.lanlatec.im.db.datatable.IMMessage;
import com.lanlatec.im.db.datatable.IMSysMessage;
import com.lanlatec.im.db.datatable.LightAppMessage;

import java.util.List;

/**
 * What a command processor made of a command: the command type, the session it acted on (the
 * action id) and the messages, system message or light-app message it kept.
 */
public class IMCommand {
    private String type;
    private String mActionId;
    private List<IMMessage> imMessage;
    private IMSysMessage imSysMessage;
    private LightAppMessage lightAppMessage;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getmActionId() {
        return mActionId;
    }

    public void setmActionId(String mActionId) {
        this.mActionId = mActionId;
    }

    public List<IMMessage> getImMessage() {
        return imMessage;
    }

    public void setImMessage(List<IMMessage> imMessage) {
        this.imMessage = imMessage;
    }

    public IMSysMessage getImSysMessage() {
        return imSysMessage;
    }

    public void setImSysMessage(IMSysMessage imSysMessage) {
        this.imSysMessage = imSysMessage;
    }

    public LightAppMessage getLightAppMessage() {
        return lightAppMessage;
    }

    public void setLightAppMessage(LightAppMessage lightAppMessage) {
        this.lightAppMessage = lightAppMessage;
    }
}
