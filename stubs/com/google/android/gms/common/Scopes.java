/*
 * Stand-in for com.google.android.gms.common.Scopes (Google Play services): the OAuth scope
 * strings the project asks for.
 */
package com.google.android.gms.common;

public final class Scopes {
    public static final String FITNESS_ACTIVITY_READ = "https://www.googleapis.com/auth/fitness.activity.read";
    public static final String FITNESS_LOCATION_READ = "https://www.googleapis.com/auth/fitness.location.read";

    private Scopes() {
    }
}
