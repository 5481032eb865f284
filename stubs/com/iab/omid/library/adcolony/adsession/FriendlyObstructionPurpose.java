// Stand-in for OMID's FriendlyObstructionPurpose.
package com.iab.omid.library.adcolony.adsession;

public enum FriendlyObstructionPurpose {
    /**
     * OMID defines further purposes; only OTHER exists here.
     */
    OTHER
}
