/*
 * Answer hook for an IDE command: confirm accepts it, deny rejects it.
 */
package com.selvono.corweengine.ide;

public interface CommandCallback {
	
	void confirm();
	
	void deny();

}
