package com.solsavan.entity;

/**
 * Reply of api/v4/workspace/preference_list. No caller reads its fields.
 */
public class MxmCommonAppWorkResult {
}
