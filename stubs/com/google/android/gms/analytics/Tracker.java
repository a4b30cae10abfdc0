/*
 * Stand-in for Google Analytics' tracker (play-services-analytics): it records nothing.
 */
package com.google.android.gms.analytics;

public class Tracker {
}
