package com.solsavan.entity;

/**
 * Reply of api/v1/banner/list. No caller reads its fields.
 */
public class BannerResult {
}
