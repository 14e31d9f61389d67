// Stand-in for the Facebook SDK's app event (shrunk name d): a named event.
package com.facebook.a;

import java.io.Serializable;

public class d implements Serializable {
    final String name;

    public d(String name) {
        this.name = name;
    }
}
