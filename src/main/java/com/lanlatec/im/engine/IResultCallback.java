package com.lanlatec.im.engine;

/**
 * The answer of a step that succeeds with S or fails with F.
 */
public interface IResultCallback<S, F> {
    void success(S s);

    void fail(F f);
}
