// Stand-in for the AdMob mediation adapter class: only the key of a request's network extras.
package com.google.ads.mediation.admob;

public class AdMobAdapter {
}
