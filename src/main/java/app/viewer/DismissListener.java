package app.viewer;

import android.content.DialogInterface;

/** DismissListener is the just simple OnClickListener interface.
 * This class does nothing; the dialog is simply dismissed. */
public final class DismissListener implements DialogInterface.OnClickListener {

    // A shared instance
    public static final DismissListener instance = new DismissListener();

    // Override implemented method. This method is being call when simple dialog button being
    // clicked.
    @Override
    public final void onClick(final DialogInterface dialog, final int id) {}
}
