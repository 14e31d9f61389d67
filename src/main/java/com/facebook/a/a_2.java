/*
 * Holds an immutable pair of a token string and an application id, used as a value key. equals and
 * hashCode both use the two fields, so instances with equal strings land on the same hash map
 * entry. When serialized, the instance is written as a c object built from the same two fields.
 */
package com.facebook.a;

import com.facebook.AccessToken;
import com.facebook.b.be;

import java.io.Serializable;

class a_2 implements Serializable {
    private final String accessTokenString;
    private final String applicationId;

    public a_2(AccessToken accessToken) {
        // The token comes from accessToken.b(), and the application id from com.facebook.w.i().
        this(accessToken.b(), com.facebook.w.i());
    }

    public a_2(String tokenString, String applicationId) {
        // When be.a holds for the token, null is stored in its place.
        this.accessTokenString = be.a(tokenString) ? null : tokenString;
        this.applicationId = applicationId;
    }

    /**
     * Java serialization writes the returned object instead of this one.
     */
    private Object writeReplace() {
        return new c(this.accessTokenString, this.applicationId);
    }

    public String a() {
        return this.accessTokenString;
    }

    public String b() {
        return this.applicationId;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof a_2) {
            a_2 other = (a_2) obj;
            // Both fields must pass the two-argument be.a check.
            if (be.a(other.accessTokenString, this.accessTokenString) && be.a(other.applicationId, this.applicationId)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        int i = 0;
        // A null field counts as 0, so when both fields are null the hash is 0.
        int hashCode = this.accessTokenString == null ? 0 : this.accessTokenString.hashCode();
        if (this.applicationId != null) {
            i = this.applicationId.hashCode();
        }
        return hashCode ^ i;
    }
}
