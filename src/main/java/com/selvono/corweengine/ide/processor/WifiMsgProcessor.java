package com.selvono.corweengine.ide.processor;

import com.selvono.corweengine.ide.WifiSocket;
import com.selvono.corweengine.ide.WifiSyncListener;
import com.selvono.corweengine.ide.command.BaseCommand;

/**
 * Handles the commands of one code.
 */
public interface WifiMsgProcessor<T extends BaseCommand> {

	int getCode();

	/**
	 * Returns true when the command was handled.
	 */
	boolean process(WifiSyncListener listener, WifiSocket socket, T t);
}
