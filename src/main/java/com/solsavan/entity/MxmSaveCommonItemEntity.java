/*
 * Holds an id and a type string, fixed at construction, with no accessors or setters.
 */
package com.solsavan.entity;

public class MxmSaveCommonItemEntity {

	private String id;

	private String type;

	public MxmSaveCommonItemEntity(String id, String type) {
		super();
		this.id = id;
		this.type = type;
	}
}
