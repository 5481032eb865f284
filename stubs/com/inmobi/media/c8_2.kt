// Stand-in for an InMobi SDK internal: one asset of a native ad.
package com.inmobi.media

class c8_2
