package com.selvono.corweengine.ide.command;

/**
 * A message of the IDE link. Its command code picks the processor that handles it.
 */
public class BaseCommand {
	protected int command;

	public int getCommand() {
		return command;
	}
}
