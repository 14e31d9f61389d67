// Stand-in for the Facebook SDK's per-key event accumulator (shrunk name z): a(d) adds an event,
// a() counts them.
package com.facebook.a;

import com.facebook.b.e;

import java.util.ArrayList;
import java.util.List;

class z {
    final e attribution;
    final String anonymousId;
    final List<d> events = new ArrayList<>();

    z(e attribution, String anonymousId) {
        this.attribution = attribution;
        this.anonymousId = anonymousId;
    }

    synchronized void a(d event) {
        events.add(event);
    }

    synchronized int a() {
        return events.size();
    }
}
