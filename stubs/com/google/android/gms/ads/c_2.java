package com.google.android.gms.ads;

/**
 * Stand-in for an ad request, built by e_2. The stand-in ads need nothing from it.
 */
public final class c_2 {
}
