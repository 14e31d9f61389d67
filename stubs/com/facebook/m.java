// Stand-in for the Facebook SDK's callback manager factory (shrunk name m).
package com.facebook;

public class m {
    public static l a() {
        return new l();
    }
}
