package com.google.android.gms.ads.internal;

/**
 * Stand-in for the ad service's mediation adapter creator; it carries nothing.
 */
public class AdapterCreator {
}
