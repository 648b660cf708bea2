package app.viewer;

import android.content.DialogInterface;

/** ConditionalDialogListener is an OnClickListener interface for Dialog buttons. */
public final class ConditionalDialogListener implements DialogInterface.OnClickListener {

    // An integer to determine on what kind of case that the listener should handle.
    public final int mode;

    // Shared instances.
    public static final ConditionalDialogListener MODE_ZERO = new ConditionalDialogListener(0);
    public static final ConditionalDialogListener MODE_ONE = new ConditionalDialogListener(1);

    // The constructor.
    public ConditionalDialogListener(int mode) {
        this.mode = mode;
    }

    // Override a implemented method. This method will be called when a button of the Dialog
    // Interface is being clicked.
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Mode 0 returns here and every other mode returns below, so no mode takes any action. The
        // click only closes the dialog through AlertDialog's default button handling.
        if(mode == 0) {
            // Do nothing.
            return;
        }

        return;
    }
}
