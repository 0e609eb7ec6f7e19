/*
 * Three custody actions, each exposing a fixed integer code from 0 to 2 through getValue.
 */
package com.dalrario.nucleuslib.types;

public enum CustodyAction {
    CUSTODY_RELEASE(0),
    CUSTODY_TAKE(1),
    CUSTODY_TRANSFER(2);

    private int value;

    CustodyAction(int  aVal) {
        this.value = aVal;
    }

    public int getValue() {
        return this.value;
    }
}
