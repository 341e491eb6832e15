/*
 * Result type for a check-code response, with no fields or methods.
 */
package com.solsavan.entity;

public class JMCheckCodeResult {
}
