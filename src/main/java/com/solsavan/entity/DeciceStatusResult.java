package com.solsavan.entity;

/**
 * Reply of api/v1/device/check-device. No caller reads its fields.
 */
public class DeciceStatusResult {
}
