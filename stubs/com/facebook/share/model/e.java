// Stand-in for the Facebook SDK's link post builder (shrunk name e).
package com.facebook.share.model;

import android.net.Uri;

public class e {
    private Uri link;
    private String text;

    public e a(Uri uri) {
        this.link = uri;
        return this;
    }

    public e a(String quote) {
        this.text = quote;
        return this;
    }

    public ShareLinkContent a() {
        return new ShareLinkContent(link, text);
    }
}
