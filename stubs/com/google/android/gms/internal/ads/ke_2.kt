// Stand-in for Dagger's InstanceFactory: a provider of one given instance.
package com.google.android.gms.internal.ads

typealias ke_2 = k4.e_2
