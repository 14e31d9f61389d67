// Stand-in for the support library's compat activity (shrunk name u): a plain Activity whose g()
// gives the action bar.
package android.support.v7.a;

import android.app.ActionBar;
import android.app.Activity;

public class u extends Activity {

    public a g() {
        return new a(getActionBar());
    }

    /** The compat action bar; b() hides it, and a window without a title has none to hide. */
    public static class a {
        final ActionBar bar;

        a(ActionBar actionBar) {
            this.bar = actionBar;
        }

        public void b() {
            if (bar != null) bar.hide();
        }
    }
}
