/*
 * Stand-in for the ads SDK (an ad service, not part of this project): an ad request, built by
 * b_2$1.
 */
package com.google.android.gms.ads;

public final class b_2 {
}
