// Stand-in for the support library's activity: a framework Activity whose action bar is reached
// through getCompatActionBar().
package compat;

import android.app.Activity;

public class CompatActivity extends Activity {
    private WindowActionBar actionBar;

    /** The same bar on every call, or null while the window has no action bar. */
    public WindowActionBar getCompatActionBar() {
        if (actionBar == null && getActionBar() != null) {
            actionBar = new WindowActionBar(getActionBar());
        }
        return actionBar;
    }
}
