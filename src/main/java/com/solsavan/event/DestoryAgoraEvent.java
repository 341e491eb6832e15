/*
 * Empty marker event; subscribers react to its type alone, carrying no data.
 */
package com.solsavan.event;

public class DestoryAgoraEvent extends BaseEventBusAction {
}
