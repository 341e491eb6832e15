package com.solsavan.entity;

/**
 * Reply of api/v4/redpack/receiveRedPack. No caller reads its fields.
 */
public class IMOpenRPResult {
}
