package app.viewer;

import android.content.DialogInterface;

/** SimpleDialogListener is also an OnClickListener interface. */
public final class SimpleDialogListener implements DialogInterface.OnClickListener {

    // Shared instances.
    public static final SimpleDialogListener MODE_ZERO = new SimpleDialogListener(0);
    public static final SimpleDialogListener MODE_ONE = new SimpleDialogListener(1);

    // An integer which defines the mode
    public final int mode;

    // The constructor.
    public SimpleDialogListener(int mode) {
        this.mode = mode;
    }

    // Override implemented method. This method is being call when simple dialog button being
    // clicked.

    @Override
    public final void onClick(final DialogInterface dialog, final int id) {
        // Mode 0 and every other mode end without any action. The dialog still closes, because
        // AlertDialog buttons dismiss it by default.
        if(mode == 0) {

            // Do nothing.
            return;
        }

        // Do nothing.
    }
}
