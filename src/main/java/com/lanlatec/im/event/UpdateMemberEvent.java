/*
 * Marker subclass of BaseEventBusAction with no state of its own.
 */
package com.lanlatec.im.event;

import com.solsavan.event.BaseEventBusAction;

public class UpdateMemberEvent extends BaseEventBusAction {

}
