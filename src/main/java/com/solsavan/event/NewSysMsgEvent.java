/*
 * Empty marker subclass of BaseEventBusAction; it carries no fields or payload.
 */
package com.solsavan.event;

public class NewSysMsgEvent extends BaseEventBusAction{//新的系统消息通知


}
