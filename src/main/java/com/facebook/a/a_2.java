package com.facebook.a;

import com.facebook.AccessToken;
import com.facebook.b.be;

import java.io.Serializable;

/**
 * h keys a HashMap on this class, so equals and hashCode must stay consistent.
 */
class a_2 implements Serializable {
    private final String a;
    private final String b;

    public a_2(AccessToken accessToken) {
        this(accessToken.b(), com.facebook.w.i());
    }

    public a_2(String tokenString, String applicationId) {
        this.a = be.a(tokenString) ? null : tokenString;
        this.b = applicationId;
    }

    /**
     * Java serialization writes the returned c in place of this object.
     */
    private Object writeReplace() {
        return new c(this.a, this.b);
    }

    public String a() {
        return this.a;
    }

    public String b() {
        return this.b;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof a_2) {
            a_2 other = (a_2) obj;
            if (be.a((Object) other.a, (Object) this.a) && be.a((Object) other.b, (Object) this.b)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        int i = 0;
        // A null field hashes as 0, and the two hashes are XORed.
        int hashCode = this.a == null ? 0 : this.a.hashCode();
        if (this.b != null) {
            i = this.b.hashCode();
        }
        return hashCode ^ i;
    }
}
