package com.lanlatec.im.event;

import com.solsavan.event.BaseEventBusAction;

/**
 * Description: 群聊转让
 */

public class TransferGroupEvent extends BaseEventBusAction {
}
