/*
 * Names the broadcast actions that the old IM's screens and managers send and listen for. Each
 * action is one shared prefix joined to a suffix, so a sender and a receiver match only when both
 * use the same constant. The constants carry no data; the extras of an action are set by whoever
 * sends it.
 */
package com.selvono.im.util;

/** Broadcast actions of the old IM screens and managers. */
public class IMPubConstant {
	/**
	 * The shared prefix keeps these actions apart from other apps' actions with the same suffix;
	 * changing it changes every action at once, so a receiver registered with the old strings
	 * would stop matching.
	 */
	private static final String P = "com.selvono.im.";
	public static final String ACTION_NEW_MESSAGE = P + "NEW_MESSAGE";
	public static final String ACTION_OFFLINE_MESSAGE = P + "OFFLINE_MESSAGE";
	public static final String ACTION_UPDATE_MESSAGE_STATE = P + "UPDATE_MESSAGE_STATE";
	public static final String ACTION_UPDATE_MSG_COUNT = P + "UPDATE_MSG_COUNT";
	public static final String ACTION_UPDATE_NOTICE = P + "UPDATE_NOTICE";
	public static final String ACTION_UPDATE_GROUPS = P + "UPDATE_GROUPS";
	public static final String ACTION_EXIT_GROUP = P + "EXIT_GROUP";
	public static final String ACTION_EXIT = P + "EXIT";
	public static final String ACTION_DELETE_HISTORY_MESSAGE = P + "DELETE_HISTORY_MESSAGE";
	public static final String ACTION_EMPTY_HISTORY_MESSAGE = P + "EMPTY_HISTORY_MESSAGE";
	public static final String ACTION_DELETE_MESSAGE_IN_HISTORY = P + "DELETE_MESSAGE_IN_HISTORY";
	public static final String ACTION_DELETE_MESSAGE_IN_HISTORY_KIM = P + "DELETE_MESSAGE_IN_HISTORY_KIM";
	public static final String ACTION_REFRESH_CHAT_MSG_LIST = P + "REFRESH_CHAT_MSG_LIST";
	public static final String ACTION_SAVE_DRAFT = P + "SAVE_DRAFT";
	public static final String ACTION_TO_TOP = P + "TO_TOP";
	public static final String ACTION_TRANSPOND_MESSAGE = P + "TRANSPOND_MESSAGE";
	public static final String ACTION_SINGLE_WITHDRAW_MESSAGE = P + "SINGLE_WITHDRAW_MESSAGE";
	public static final String ACTION_GROUP_WITHDRAW_MESSAGE = P + "GROUP_WITHDRAW_MESSAGE";
	public static final String ACTION_BACKGROUND_WITHDRAW_MESSAGE_KIM = P + "BACKGROUND_WITHDRAW_MESSAGE_KIM";
	public static final String ACTION_FOREGROUND_WITHDRAW_MESSAGE_KIM = P + "FOREGROUND_WITHDRAW_MESSAGE_KIM";
	public static final String ACTION_SINGLE_UPDATAUNREADCOUNT = P + "SINGLE_UPDATAUNREADCOUNT";
	public static final String ACTION_GROUP_UPDATAUNREADCOUNT = P + "GROUP_UPDATAUNREADCOUNT";
}
