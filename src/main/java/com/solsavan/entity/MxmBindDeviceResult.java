/*
 * Result of binding a device, holding one string, the cloud address book ID, with a getter and
 * setter.
 */
package com.solsavan.entity;

public class MxmBindDeviceResult {
    /**
     * 云通信录id
     */
    private String cloudAddressBook;

    public String getCloudAddressBook() {
        return cloudAddressBook;
    }

    public void setCloudAddressBook(String cloudAddressBook) {
        this.cloudAddressBook = cloudAddressBook;
    }
}
