// Stand-in for the Facebook SDK's event flusher (shrunk name i). The Graph server is not rebuilt,
// so its response handler has nothing to act on.
package com.facebook.a;

import com.facebook.GraphRequest;
import com.facebook.as;

class i {
    static void b(a_2 key, GraphRequest request, as response, z accumulator, v statistics) {
    }
}
