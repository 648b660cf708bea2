package app.viewer;

import android.content.DialogInterface;
import android.widget.Toast;

import com.torratia.codeviewer.MainActivity;
import com.torratia.codeviewer.R;

/** SearchCancelListener is the implemented OnCancelListener listener for Search Interface. */
public final class SearchCancelListener implements DialogInterface.OnCancelListener {

    // A reference to the MainActivity.
    public final MainActivity activity;

    public SearchCancelListener(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * This runs on a cancel such as Back or an outside touch, not on a button press. The toast is
     * its only reaction.
     */
    @Override
    public final void onCancel(final DialogInterface arg0) {
        // show a toast when user cancel search interface.

        Toast.makeText(activity, activity.getString(R.string.searchCanceled),
                Toast.LENGTH_LONG).show();
    }
}
