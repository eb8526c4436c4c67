// Stand-in for the obfuscated UMP consent SDK entry (UserMessagingPlatform): gives the consent information.
package com.google.android.gms.internal.consent_sdk;

import android.content.Context;

public final class zza {
    private static final zzj INFORMATION = new zzj();

    public static zza zza(Context context) {
        return new zza();
    }

    public zzj zzb() {
        return INFORMATION;
    }
}
