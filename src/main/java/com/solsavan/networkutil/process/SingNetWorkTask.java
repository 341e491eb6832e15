package com.solsavan.networkutil.process;

import com.solsavan.entity.FileSubPackage;
import com.solsavan.networkutil.interfaces.SingNetFileTransferListener;

/**
 * One file transfer run by NetFileTransferControl: what to transfer (setFileSubPackage, kept in
 * mFileSubPackage once the transfer starts) and who hears of it.
 */
public abstract class SingNetWorkTask {

    protected FileSubPackage mFileSubPackage;

    /** The listener setSingNetFileTransferListener gave when the transfer started. */
    SingNetFileTransferListener listener;

    public abstract FileSubPackage setFileSubPackage();

    /** May return null: then only the event dot of the package's callBackType hears of it. */
    public abstract SingNetFileTransferListener setSingNetFileTransferListener();

    /**
     * Transfers mFileSubPackage on the calling (worker) thread; true when it succeeded.
     */
    abstract boolean transfer(NetFileTransferControl control) throws Exception;

    /** Runs on the worker thread right after the transfer, with its result. */
    public void doInBackgroud(boolean result) {
    }

    /** Runs on the main thread as the transfer goes: the bytes transferred so far. */
    public void onProgressUpdate(long size) {
    }

    /** Runs on the main thread once the transfer is over, with its result. */
    public void onPostExecute(Boolean result) {
    }
}
