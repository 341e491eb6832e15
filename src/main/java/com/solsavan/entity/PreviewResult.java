package com.solsavan.entity;

/**
 * Reply of office/doc2Html: where the HTML preview of a document is.
 */
public class PreviewResult {

    private boolean status;
    private String html;
    private String message;

    public boolean isStatus() {
        return status;
    }

    public String getHtml() {
        return html;
    }

    public String getMessage() {
        return message;
    }
}
