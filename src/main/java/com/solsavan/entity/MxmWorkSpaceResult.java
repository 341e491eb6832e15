package com.solsavan.entity;

/**
 * Reply of api/v4/workspace/list. No caller reads its fields.
 */
public class MxmWorkSpaceResult {
}
