// Stand-in for the ads SDK's ad sizes (shrunk name g); g.g is the banner size.
package com.google.android.gms.ads;

public final class g {
    public static final g g = new g();
}
