package com.lanlatec.im.event;

/**
 * Description: 轻应用新消息推送接收事件
 */

public class NewLightMsgEvent {
}
