/*
 * Routes each command to the processor registered for its command code, and forwards socket close
 * and error events to a WifiSyncListener. A message is dropped, with false returned, when the
 * command, socket, matching processor or listener is missing, or when the listener reports it is
 * disabled.
 */
package com.selvono.corweengine.ide;

import com.selvono.corweengine.ide.command.BaseCommand;
import com.selvono.corweengine.ide.processor.WifiMsgProcessor;

import java.util.HashMap;

public class WifiMsgHandler<T extends BaseCommand> {

    HashMap<Integer, WifiMsgProcessor<T>> processors = new HashMap<>();
    WifiSyncListener mWifiSyncListener;

    public WifiMsgHandler(WifiSyncListener wifiSyncListener){
    	mWifiSyncListener = wifiSyncListener;
    }

    public boolean addProcessor(WifiMsgProcessor<T> processor) {
        if (processor == null) {
            return false;
        }
        // put replaces any processor with the same code. The result is true only when one was
        // replaced, and false on a first registration or a null processor.
        WifiMsgProcessor<T> oldProcessor = processors.put(processor.getCode(), processor);
        if (oldProcessor == null) {
            return false;
        }
        return true;
    }

    public boolean handlerMsg(WifiSocket socket, T t) {

    	if (t == null) {
            return false;
        }
        if (socket == null) {
            return false;
        }
        if (processors == null || processors.size() == 0) {
            return false;
        }
        if (processors.containsKey(t.getCommand()) == false) {
            return false;
        }
        WifiMsgProcessor<T> processor = processors.get(t.getCommand());
        if (processor == null) {
            return false;
        }
        if(mWifiSyncListener == null){
        	return  false;
        }
        // While the listener is disabled, every message is ignored before it reaches its
        // processor.
        if(!mWifiSyncListener.isEnable()){
        	return false;
        }
        return processor.process(mWifiSyncListener,socket, t);
    }

    public void onClose(int code, String reason, boolean remote) {
    	mWifiSyncListener.onLostConnect(code, reason, remote);
    }

    public void onError(Exception ex) {
    	mWifiSyncListener.onConnectError();
    }

}
