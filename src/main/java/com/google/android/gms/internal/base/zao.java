/*
 * Registers a broadcast receiver, using the flags overload of registerReceiver when zan.zaa()
 * returns true and the two-argument overload otherwise.
 */
package com.google.android.gms.internal.base;

import support.ColorResolver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

public final class zao extends ColorResolver {
    @Deprecated
    public static Intent zaa(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        if (zan.zaa()) {
            // Inside this branch the ternary passes flag 2.
            return context.registerReceiver(receiver, filter, true != zan.zaa() ? 0 : 2);
        }
        return context.registerReceiver(receiver, filter);
    }
}
