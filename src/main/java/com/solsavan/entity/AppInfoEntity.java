package com.solsavan.entity;

/**
 * Reply of api/v1/app/info. No caller reads its fields.
 */
public class AppInfoEntity {
}
