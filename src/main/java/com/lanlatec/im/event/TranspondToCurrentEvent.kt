/*
 * Event-bus action that carries one message to transpond to the current chat.
 */
package com.lanlatec.im.event

import com.solsavan.event.BaseEventBusAction
import com.lanlatec.im.db.datatable.IMMessage

data class TranspondToCurrentEvent(val message: IMMessage) :BaseEventBusAction()
