/*
 * Declares an empty class with no fields or methods.
 */
package com.solsavan.entity;

public class MxmWorkCommonResult {
}
