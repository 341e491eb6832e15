/*
 * Empty marker event with no fields; it does not extend BaseEventBusAction.
 */
package com.solsavan.event;

public class UpdateTabEvent {
}
