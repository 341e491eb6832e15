/*
 * Simple mutable event: fromSetting is fixed at construction, while process starts at 0 and can be
 * updated through setProcess.
 */
package com.solsavan.event;

public class AppForceDownloadEvent {
    private boolean fromSetting;

    private int process;

    public AppForceDownloadEvent(boolean fromSetting) {
        this.fromSetting = fromSetting;
    }

    public boolean isFromSetting() {
        return fromSetting;
    }

    public int getProcess() {
        return process;
    }

    public void setProcess(int process) {
        this.process = process;
    }

}
