/*
 * Result type for leaving a CRM organization, with no fields.
 */
package com.solsavan.entity;

public class JMLeaveCrmOrgResult{
}
