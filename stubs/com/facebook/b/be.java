// Stand-in for the Facebook SDK's utility class (shrunk name be).
package com.facebook.b;

public final class be {

    public static boolean a(String s) {
        return s == null || s.length() == 0;
    }

    public static boolean a(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }
}
