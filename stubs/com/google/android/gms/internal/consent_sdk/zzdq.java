// Stand-in for the User Messaging Platform's provider (zzdq): zza builds the provided object.
package com.google.android.gms.internal.consent_sdk;

public interface zzdq {
    Object zza();
}
