package com.selvono.corweengine.ide.processor;

import android.content.Context;

import com.selvono.corweengine.ide.CommandCallback;
import com.selvono.corweengine.ide.SyncFileTask;
import com.selvono.corweengine.ide.WifiSocket;
import com.selvono.corweengine.ide.WifiSyncListener;
import com.selvono.corweengine.ide.command.ReceiveCommand;

/**
 * The IDE announces a list of changed files. The listener decides; on confirm the list is handed
 * to a SyncFileTask.
 */
public class ProcessorUpdate implements WifiMsgProcessor<ReceiveCommand> {
	static final int CODE = 3;

	private Context mContext;

	/**
	 * Progress of a SyncFileTask.
	 */
	public interface SyncListenr {
	}

	public ProcessorUpdate(Context context) {
		mContext = context;
	}

	@Override
	public int getCode() {
		return CODE;
	}

	@Override
	public boolean process(WifiSyncListener listener, WifiSocket socket, final ReceiveCommand cmd) {
		listener.onSyncListReceived(cmd, new CommandCallback() {
			@Override
			public void confirm() {
				new SyncFileTask(mContext).execute(cmd);
			}

			@Override
			public void deny() {
			}
		});
		return true;
	}
}
