// Stand-in for the Facebook SDK's link post: the link and the text to share.
package com.facebook.share.model;

import android.net.Uri;

public final class ShareLinkContent {
    public final Uri link;
    public final String text;

    ShareLinkContent(Uri link, String text) {
        this.link = link;
        this.text = text;
    }
}
