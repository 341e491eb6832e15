package com.solsavan.entity;

/**
 * Request of api/v4/emp/org/list. No caller reads its fields.
 */
public class OrgEntity {
}
