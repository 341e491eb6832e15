package com.lanlatec.im.event;

/**
 * Description: 轻应用消息推送接收事件
 */

public class LightAppMsgEvent {
}
