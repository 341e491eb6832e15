/*
 * Result of a forgotten-password request that tells the client what prompt to show: its text and
 * type, a URL to open, and a flag for opening it. Each field has a getter and setter, and the
 * boolean isOpenPrompt is read with isOpenPrompt and written with setOpenPrompt.
 */
package com.solsavan.entity;

public class MxmForgetPwdResult {
    /**
     * 是否打开url
     */
    private boolean isOpenPrompt;
    /**
     * 提示内容
     */
    private String promptText;
    /**
     * 提示类型
     */
    private String promptType;
    /**
     * 要打开的url
     */
    private String promptUrl;
    public boolean isOpenPrompt() {
        return isOpenPrompt;
    }
    public void setOpenPrompt(boolean isOpenPrompt) {
        this.isOpenPrompt = isOpenPrompt;
    }
    public String getPromptText() {
        return promptText;
    }
    public void setPromptText(String promptText) {
        this.promptText = promptText;
    }
    public String getPromptType() {
        return promptType;
    }
    public void setPromptType(String promptType) {
        this.promptType = promptType;
    }
    public String getPromptUrl() {
        return promptUrl;
    }
    public void setPromptUrl(String promptUrl) {
        this.promptUrl = promptUrl;
    }
    
}
