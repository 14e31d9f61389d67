// Stand-in for the Facebook SDK's callback manager (shrunk name l): it holds the share callbacks
// registered with it.
package com.facebook;

import java.util.ArrayList;
import java.util.List;

public class l {
    public final List<p> callbacks = new ArrayList<>();
}
