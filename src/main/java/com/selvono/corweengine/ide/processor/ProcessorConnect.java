/*
 * Handles command code 1 by handing the parsed command to the listener's onConnected and always
 * reports it handled; the socket is neither read nor written.
 */
package com.selvono.corweengine.ide.processor;

import com.selvono.corweengine.ide.WifiSocket;
import com.selvono.corweengine.ide.WifiSyncListener;
import com.selvono.corweengine.ide.command.ReceiveCommand;

/**
 * The IDE has accepted the connection.
 */
public class ProcessorConnect implements WifiMsgProcessor<ReceiveCommand> {
	static final int CODE = 1;

	@Override
	public int getCode() {
		return CODE;
	}

	@Override
	public boolean process(WifiSyncListener listener, WifiSocket socket, ReceiveCommand cmd) {
		listener.onConnected(cmd);
		return true;
	}
}
