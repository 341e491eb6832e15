package com.solsavan.event;

/**
 *  未读消息跳转到第一条未读消息
 */
public class IMGoUnReadIndexEvent extends BaseEventBusAction{
}
