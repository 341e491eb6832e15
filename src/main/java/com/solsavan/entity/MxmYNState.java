/*
 * Annotation type whose implicitly public static final fields hold the state strings Y and N.
 */
package com.solsavan.entity;

public @interface MxmYNState {

    String STATE_Y="Y";
    String STATE_N="N";
}
