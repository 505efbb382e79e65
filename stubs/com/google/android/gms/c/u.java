package com.google.android.gms.c;

/**
 * Stand-in for the step interface that x, z, ab and af implement.
 */
interface u {

    /**
     * Runs one step on the implementor's state.
     */
    void a(byte[] first, byte[] second);
}
