package com.facebook.a;

import com.facebook.GraphRequest;
import com.facebook.ai;
import com.facebook.as;

/**
 * Response callback that passes its key, request, accumulator and sink on to i.b.
 */
final class m implements ai {
    final a_2 a;
    final GraphRequest b;
    final z c;
    final v d;

    m(a_2 key, GraphRequest request, z accumulator, v sink) {
        this.a = key;
        this.b = request;
        this.c = accumulator;
        this.d = sink;
    }

    @Override
    public void a(as response) {
        i.b(this.a, this.b, response, this.c, this.d);
    }
}
