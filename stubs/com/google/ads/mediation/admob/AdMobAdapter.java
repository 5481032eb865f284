// Stand-in for the AdMob SDK's AdMobAdapter, used only as the key of a network extras bundle.
package com.google.ads.mediation.admob;

public class AdMobAdapter {
}
