// Stand-in for the Facebook SDK's anonymous device id (shrunk name q): made once, kept in the
// app's preferences and the same after that.
package com.facebook.a;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

class q {
    private static String anonymousId;

    static synchronized String b(Context context) {
        if (anonymousId == null) {
            SharedPreferences prefs = context.getSharedPreferences("com.facebook.a.q", Context.MODE_PRIVATE);
            anonymousId = prefs.getString("anonymousId", null);
            if (anonymousId == null) {
                anonymousId = UUID.randomUUID().toString();
                prefs.edit().putString("anonymousId", anonymousId).apply();
            }
        }
        return anonymousId;
    }
}
