/*
 * Answers a button on the rate prompt or the large file warning according to mode. Mode 0 opens
 * this package's store page and also records RateD. Mode 1 records RateD alone. Every other mode
 * hands over to the activity to open the editor.
 */
package app.viewer;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.torratia.codeviewer.MainActivity;

/** RateDialogListener is the OnClickListener for the rate prompt and the large file warning. */
public final class RateDialogListener implements DialogInterface.OnClickListener {

    // A reference to the MainActivity.
    public final MainActivity activity;

    // 0 rates, 1 never asks again, 2 opens the editor.
    public final int mode;

    public RateDialogListener(MainActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int id) {
        switch (mode) {
            case 0:
                activity.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=" + activity.getPackageName())));
                // falls through: once rated, the prompt is not shown again
            case 1:
                activity.settings.edit().putBoolean("RateD", true).apply();
                break;
            // Catches every mode above 1, not only 2.
            default:
                activity.openEditor();
        }
    }
}
