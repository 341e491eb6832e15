/*
 * Event-bus action that pairs the old message with its new counterpart.
 */
package com.lanlatec.im.event

import com.solsavan.event.BaseEventBusAction
import com.lanlatec.im.db.datatable.IMMessage

data class TranspondToCurrentSuccessEvent(val old: IMMessage, val new:IMMessage) :BaseEventBusAction()
