package com.solsavan.entity;

/**
 * Reply of api/v4/custom/custom_attribute. No caller reads its fields.
 */
public class MxmCustomerAttributeResult {
}
