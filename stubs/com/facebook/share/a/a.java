// Stand-in for the Facebook SDK's share dialog (shrunk name a). Sharing services are not rebuilt:
// it hands the post on to the Facebook app with an ACTION_SEND Intent, as any app can.
package com.facebook.share.a;

import android.app.Activity;
import android.content.Intent;

import com.facebook.l;
import com.facebook.p;
import com.facebook.share.model.ShareLinkContent;

public class a {
    final Activity activity;

    public a(Activity activity) {
        this.activity = activity;
    }

    /** Only link posts can be shown. */
    public static boolean a(Class<?> contentType) {
        return ShareLinkContent.class.equals(contentType);
    }

    public void a(l callbackManager, p callback) {
        callbackManager.callbacks.add(callback);
    }

    public void a(ShareLinkContent content) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.setPackage("com.facebook.katana");
        intent.putExtra(Intent.EXTRA_TEXT, content.text + " " + content.link);
        activity.startActivity(intent);
    }
}
