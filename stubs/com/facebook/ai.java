// Stand-in for the Facebook SDK's Graph request callback (shrunk name ai).
package com.facebook;

public interface ai {
    void a(as response);
}
