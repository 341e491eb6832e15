/*
 * A Result of GroupFile items that adds nothing to the generic Result.
 */
package com.solsavan.entity;

public class GroupFileResult extends Result<GroupFile> {

}
