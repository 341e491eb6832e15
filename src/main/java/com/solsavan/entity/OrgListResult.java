package com.solsavan.entity;

/**
 * A team of api/v4/emp/org/list. No caller reads its fields.
 */
public class OrgListResult {
}
