package com.solsavan.entity;

/**
 * Request of api/v4/qrcode/scan. No caller reads its fields.
 */
public class MxmLoginPcEntity {
}
