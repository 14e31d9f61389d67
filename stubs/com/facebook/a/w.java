// Stand-in for the Facebook SDK's persisted app events (shrunk name w): event lists by key.
package com.facebook.a;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

class w implements Serializable {
    private final HashMap<a_2, List<d>> events = new HashMap<>();

    void a(a_2 key, List<d> keyEvents) {
        events.computeIfAbsent(key, k -> new ArrayList<>()).addAll(keyEvents);
    }

    Set<a_2> a() {
        return events.keySet();
    }

    List<d> a(a_2 key) {
        return events.get(key);
    }
}
