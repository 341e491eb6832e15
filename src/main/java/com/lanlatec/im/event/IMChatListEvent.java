package com.lanlatec.im.event;

import com.solsavan.event.BaseEventBusAction;

/**
 * Description: 聊天列表更新事件
 */

public class IMChatListEvent extends BaseEventBusAction {

}
