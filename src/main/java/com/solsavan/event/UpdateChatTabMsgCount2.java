/*
 * Empty marker subclass of BaseEventBusAction; its type alone is the message.
 */
package com.solsavan.event;

public class UpdateChatTabMsgCount2 extends BaseEventBusAction{
}
