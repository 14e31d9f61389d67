// Stand-in for the Facebook SDK's access token: b() gives the token string.
package com.facebook;

public final class AccessToken {
    private final String token;

    public AccessToken(String token) {
        this.token = token;
    }

    public String b() {
        return token;
    }
}
