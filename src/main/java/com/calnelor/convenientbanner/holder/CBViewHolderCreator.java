/*
 * Single-method factory whose createHolder supplies a holder instance to its caller.
 */
package com.calnelor.convenientbanner.holder;

public interface CBViewHolderCreator<Holder> {
    Holder createHolder();
}
