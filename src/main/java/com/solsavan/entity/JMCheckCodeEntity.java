package com.solsavan.entity;

/**
 * Request of api/v4/checkCode. No caller reads its fields.
 */
public class JMCheckCodeEntity {
}
