package com.solsavan.entity;

/**
 * The sent red packets of api/v4/redpack/show_all_redpack. No caller reads its fields.
 */
public class MxmSendRedPageResult {
}
