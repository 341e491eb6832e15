package com.solsavan.entity;

/**
 * Reply of api/v4/org/employee. No caller reads its fields.
 */
public class JMEmployeeResult {
}
