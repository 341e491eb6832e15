package com.selvono.corweengine.ide.command;

import com.selvono.corweengine.ide.entity.SyncEntity;

import java.util.List;

/**
 * A command as the IDE sends it, parsed with Gson: {"command":4,"list":[{"path":"/app/index.html"}]}.
 * The list holds the files the command is about; it may be absent.
 */
public class ReceiveCommand extends BaseCommand {
	private List<SyncEntity> list;

	public List<SyncEntity> getList() {
		return list;
	}
}
