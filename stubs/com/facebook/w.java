// Stand-in for the Facebook SDK's entry point (shrunk name w): a(Context) initialises it with the
// application context and the app id from the manifest's com.facebook.sdk.ApplicationId entry.
package com.facebook;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

public final class w {
    private static Context applicationContext;
    private static String applicationId;

    public static synchronized void a(Context context) {
        applicationContext = context.getApplicationContext();
        try {
            Bundle metaData = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            applicationId = metaData == null ? null : metaData.getString("com.facebook.sdk.ApplicationId");
        } catch (PackageManager.NameNotFoundException e) {
            applicationId = null;
        }
    }

    public static Context f() {
        return applicationContext;
    }

    public static String i() {
        return applicationId;
    }
}
