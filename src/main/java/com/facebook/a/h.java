/*
 * Groups d entries under a_2 keys, with one z accumulator per key kept in a HashMap. Every method
 * is synchronized on the instance, so adds, merges and counts run one at a time.
 */
package com.facebook.a;

import android.content.Context;

import java.util.Collection;
import java.util.HashMap;
import java.util.Set;

class h {
    private final HashMap accumulators = new HashMap();

    public h() {
    }

    /**
     * Gets the accumulator for the key, or creates one. put runs even on a hit, storing the same
     * object again.
     */
    private synchronized z b(a_2 key) {
        z accumulator = (z) this.accumulators.get(key);
        if (accumulator == null) {
            Context context = com.facebook.w.f();
            accumulator = new z(com.facebook.b.e.a(context), q.b(context));
        }
        this.accumulators.put(key, accumulator);
        return accumulator;
    }

    /**
     * Only looks the key up and never creates an entry, so a key never seen gives null.
     */
    public synchronized z a(a_2 key) {
        return (z) this.accumulators.get(key);
    }

    /**
     * Returns the map's live key set view, not a copy.
     */
    public synchronized Set a() {
        return this.accumulators.keySet();
    }

    public synchronized void a(a_2 key, d entry) {
        b(key).a(entry);
    }

    /**
     * A null source is ignored. Keys are created as needed, and entries are appended one by one.
     */
    public synchronized void a(w source) {
        if (source != null) {
            for (a_2 key : source.a()) {
                z accumulator = b(key);
                for (d entry : source.a(key)) {
                    accumulator.a(entry);
                }
            }
        }
    }

    /**
     * Sums the int that a() returns for each accumulator; an empty map gives 0.
     */
    public synchronized int b() {
        int count = 0;
        for (z accumulator : (Collection<z>) this.accumulators.values()) {
            count += accumulator.a();
        }
        return count;
    }
}
