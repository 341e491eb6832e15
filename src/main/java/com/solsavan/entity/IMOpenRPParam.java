package com.solsavan.entity;

/**
 * Request of api/v4/redpack/receiveRedPack. No caller reads its fields.
 */
public class IMOpenRPParam {
}
