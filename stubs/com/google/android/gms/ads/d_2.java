// Stand-in for the ads SDK's ad request (shrunk name d_2): an empty request.
package com.google.android.gms.ads;

public class d_2 {
}
