/*
 * Result holder with one public Long, lastUpdateTime, which stays null until assigned.
 */
package com.solsavan.entity;

public class ChatSetResult {

    public Long lastUpdateTime;
}
