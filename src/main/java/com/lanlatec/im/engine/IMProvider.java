package com.lanlatec.im.engine;

/**
 * What the IM module's start (Initializer.init) hands over once it is ready: the IM of the
 * signed-in user, which IMEngine is.
 */
public interface IMProvider {
}
