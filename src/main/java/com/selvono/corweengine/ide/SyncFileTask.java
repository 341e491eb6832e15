/*
 * Background task that takes the first ReceiveCommand passed to execute, calls its getList, and
 * builds a base path from the external storage directory plus the app package name. It returns
 * null on every path and never publishes progress.
 */
package com.selvono.corweengine.ide;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Environment;

import com.selvono.corweengine.ide.command.ReceiveCommand;
import com.selvono.corweengine.ide.processor.ProcessorUpdate;

import java.io.File;

public class SyncFileTask extends AsyncTask<ReceiveCommand, ProcessorUpdate.SyncListenr, Void>{
	
	private Context mContext;
	
	private ProcessorUpdate.SyncListenr SyncListenr;
	

	public SyncFileTask(Context context){
		
		this.mContext = context;
		
	}

	@Override
	protected Void doInBackground(ReceiveCommand... command) {
		// Calling execute with no arguments or a null array ends here before any work.
		if (command == null || command.length == 0){
			return null;
		}
		ReceiveCommand receiveCommand = command[0];
		if (receiveCommand == null) {
			return null;
		}
		receiveCommand.getList();
		final String basePath = Environment.getExternalStorageDirectory() + File.separator + mContext.getPackageName();
		return null;
	}
	
}
