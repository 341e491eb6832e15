/*
 * Field-less BaseEventBusAction subclass; receivers match on the class alone.
 */
package com.lanlatec.im.event;

import com.solsavan.event.BaseEventBusAction;

public class UpdateGroupEvent extends BaseEventBusAction {
}
