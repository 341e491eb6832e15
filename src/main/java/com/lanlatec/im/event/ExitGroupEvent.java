package com.lanlatec.im.event;

import com.solsavan.event.BaseEventBusAction;

/**
 * Description: 群聊退群
 */

public class ExitGroupEvent extends BaseEventBusAction {
}
