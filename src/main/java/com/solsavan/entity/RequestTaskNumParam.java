package com.solsavan.entity;

/**
 * Request of api/v1/oa/send. No caller reads its fields.
 */
public class RequestTaskNumParam {
}
