package com.selvono.corweengine.ide.entity;

/**
 * One file to synchronise: its path below the web app root, which is also its path on the IDE's
 * file server.
 */
public class SyncEntity {
	private String path;

	public String getPath() {
		return path;
	}
}
