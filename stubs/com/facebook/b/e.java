// Stand-in for the Facebook SDK's attribution identifiers (shrunk name e): here the device's
// Android id, read from the system settings.
package com.facebook.b;

import android.content.Context;
import android.provider.Settings;

public final class e {
    public final String androidId;

    e(String androidId) {
        this.androidId = androidId;
    }

    public static e a(Context context) {
        return new e(Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));
    }
}
