/*
 * Handles command code 6 by re-serialising the command with Gson and sending it while the socket
 * is open; Gson writes the object's fields, command and list, not the text that was received.
 */
package com.selvono.corweengine.ide.processor;

import com.google.gson.Gson;
import com.selvono.corweengine.ide.WifiSocket;
import com.selvono.corweengine.ide.WifiSyncListener;
import com.selvono.corweengine.ide.command.ReceiveCommand;

/**
 * A log line of the app, sent on to the IDE console.
 */
public class ProcessorSendLog implements WifiMsgProcessor<ReceiveCommand> {
	static final int CODE = 6;

	@Override
	public int getCode() {
		return CODE;
	}

	@Override
	public boolean process(WifiSyncListener listener, WifiSocket socket, ReceiveCommand cmd) {
		if (!socket.isOpen()) {
			return false;
		}
		socket.send(new Gson().toJson(cmd));
		return true;
	}
}
