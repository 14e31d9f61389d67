// Stand-in for the ads SDK's request builder (shrunk name f); a() builds the request.
package com.google.android.gms.ads;

public class f {
    public d_2 a() {
        return new d_2();
    }
}
