package com.solsavan.event;

/**
 * Posted when the user's favourites changed, so lists of them reload.
 */
public class CollectionEvent extends BaseEventBusAction {
}
