package com.solsavan.entity;

/**
 * A file of api/v4/attr/search-file. No caller reads its fields.
 */
public class JMCloudFileResult {
}
