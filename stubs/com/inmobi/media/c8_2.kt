// Stand-in for an InMobi SDK internal (R8 name): one asset of a native ad.
package com.inmobi.media

class c8_2
