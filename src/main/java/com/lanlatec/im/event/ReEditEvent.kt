/*
 * Event-bus action that carries a re-edit key string.
 */
package com.lanlatec.im.event

import com.solsavan.event.BaseEventBusAction

data class ReEditEvent(val reEditKey:String) :BaseEventBusAction()
