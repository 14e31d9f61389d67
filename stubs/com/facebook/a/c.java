// Stand-in for the Facebook SDK's serialised form of an app-event key (shrunk name c): reading it
// back gives an equal a_2.
package com.facebook.a;

import java.io.Serializable;

class c implements Serializable {
    private final String token;
    private final String appId;

    c(String token, String appId) {
        this.token = token;
        this.appId = appId;
    }

    private Object readResolve() {
        return new a_2(token, appId);
    }
}
