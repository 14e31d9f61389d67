/*
 * Feeds d events into an h under a_2 keys and checks the counts read back: per key through
 * a(key).a(), in total through b(), and the number of keys through a().size(). Keys built from the
 * same strings are equal, persisted w batches merge in, and a key round-trips through Java
 * serialisation. startSdk initialises com.facebook.w with the Robolectric application before each
 * test.
 */
package com.facebook.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** App events collected per key, and the key itself. */
@RunWith(RobolectricTestRunner.class)
public class AppEventsTest {
    final a_2 first = new a_2("token", "app");
    final a_2 second = new a_2("other", "app");
    h events = new h();

    @Before
    public void startSdk() {
        com.facebook.w.a(RuntimeEnvironment.getApplication());
    }

    @Test
    public void eventsUnderTwoKeysAccumulateApart() {
        events.a(first, new d("start"));
        events.a(first, new d("shot"));
        // A new a_2 with the same strings lands with first's events, which gives three under
        // first.
        events.a(new a_2("token", "app"), new d("hit"));
        events.a(second, new d("start"));
        assertEquals(3, events.a(first).a());
        assertEquals(1, events.a(second).a());
        assertEquals(4, events.b());
        assertEquals(2, events.a().size());
    }

    @Test
    public void anUnknownKeyGivesNullAndAddsNothing() {
        events.a(first, new d("start"));
        // Looking up an absent key returns null and creates no entry.
        assertNull(events.a(second));
        assertEquals(1, events.a().size());
        assertEquals(1, events.b());
    }

    @Test
    public void persistedEventsMergeIntoExistingAndNewKeys() {
        events.a(first, new d("start"));
        w persisted = new w();
        persisted.a(first, Arrays.asList(new d("shot"), new d("hit")));
        persisted.a(second, Arrays.asList(new d("start")));
        // w's lists add under each key: first's batch of two joins the one already held, and
        // second becomes a new key.
        events.a(persisted);
        assertEquals(3, events.a(first).a());
        assertEquals(1, events.a(second).a());

        // A null batch is accepted and changes nothing, so the total stays at 4.
        events.a((w) null);
        assertEquals(4, events.b());
    }

    @Test
    public void keysWithEqualTokenAndAppIdAreEqualAndAnEmptyTokenIsNone() {
        assertEquals(first, new a_2("token", "app"));
        assertEquals(first.hashCode(), new a_2("token", "app").hashCode());
        assertNotEquals(first, second);
        assertNotEquals(first, new a_2("token", "other app"));
        // A null token and an empty one give equal keys, and a() returns null for the empty one.
        assertEquals(new a_2(null, "app"), new a_2("", "app"));
        assertNull(new a_2("", "app").a());
    }

    @Test
    public void aKeySurvivesSerialisation() throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(first);
        }
        // The written bytes name class c, so the key is written in c's form; reading it back gives
        // an a_2 through c's readResolve.
        assertTrue(new String(bytes.toByteArray(), StandardCharsets.ISO_8859_1).contains(c.class.getName()));
        Object read = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
        assertEquals(first, read);
        assertEquals(a_2.class, read.getClass());
    }
}
