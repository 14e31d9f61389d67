// Stand-in for the ads SDK's banner view (shrunk name h). Ads are not rebuilt: it keeps its size
// and unit id and loads nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class h extends View {
    g size;
    String adUnitId;

    public h(Context context) {
        super(context);
    }

    public void setAdSize(g adSize) {
        this.size = adSize;
    }

    public void setAdUnitId(String unitId) {
        this.adUnitId = unitId;
    }

    /** Loads the request: with no ad server there is nothing to show. */
    public void a(d_2 request) {
    }

    /** Pause, resume and destroy follow the activity: with nothing loaded, nothing stops or is freed. */
    public void pause() {
    }

    public void resume() {
    }

    public void destroy() {
    }
}
