package com.solsavan.entity;

/**
 * Request of api/v4/bind_device: the device that gets the pushes.
 */
public class MxmBindDeviceEntity {

    private String empId;
    private String deviceId;
    private String os;

    public void setEmpId(String empId) {
        this.empId = empId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setOs(String os) {
        this.os = os;
    }
}
