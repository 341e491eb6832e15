/*
 * Holds a status flag, an error message and a list of H5ApplicationResult items, all set once
 * through the constructor.
 */
package com.selvono.access.entity;

import java.util.List;

public class H5ApplicationResultList {

    private boolean status;
    private String errorMsg;
    private List<H5ApplicationResult> data;

    public H5ApplicationResultList(boolean status, String errorMsg, List<H5ApplicationResult> data) {
        this.status = status;
        this.errorMsg = errorMsg;
        this.data = data;
    }
}
