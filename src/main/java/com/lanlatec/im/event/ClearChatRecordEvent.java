package com.lanlatec.im.event;

import com.solsavan.event.BaseEventBusAction;

/**
 * Description: 清空会话记录
 */

public class ClearChatRecordEvent extends BaseEventBusAction {

}
