/*
 * Keeps a key, a request, an accumulator and a sink, and when a response arrives it passes all
 * five to i.b.
 */
package com.facebook.a;

import com.facebook.GraphRequest;
import com.facebook.ai;
import com.facebook.as;

final class m implements ai {
    final a_2 key;
    final GraphRequest request;
    final z accumulator;
    final v sink;

    m(a_2 key, GraphRequest request, z accumulator, v sink) {
        this.key = key;
        this.request = request;
        this.accumulator = accumulator;
        this.sink = sink;
    }

    @Override
    public void a(as response) {
        i.b(this.key, this.request, response, this.accumulator, this.sink);
    }
}
