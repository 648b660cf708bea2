// Stand-in for the support library's activity: a framework Activity whose support action bar is
// the framework's own action bar.
package androidx.appcompat.app;

import android.app.ActionBar;
import android.app.Activity;

public class AppCompatActivity extends Activity {
    /** null while the window has no action bar. */
    public ActionBar getSupportActionBar() {
        // Gives the framework ActionBar, unlike AppCompat, which gives an androidx ActionBar.
        return getActionBar();
    }
}
