package com.solsavan.event;

/**
 *
 * 消息基本类型
 */
public class BaseEventBusAction {
}
