package com.solsavan.entity;

/**
 * Request of api/v4/redpack/show_all_redpack. No caller reads its fields.
 */
public class MxmQueryMyRedPackEntity {
}
