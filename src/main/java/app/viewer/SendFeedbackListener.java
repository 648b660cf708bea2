package app.viewer;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.torratia.codeviewer.AboutActivity;
import com.torratia.codeviewer.R;

/** SendFeedbackListener is a simple implementation of the OnClickListener interface.
 * This class creates an Intent and starts an Activity to send feedback via email. */
public final class SendFeedbackListener implements View.OnClickListener {

    // A type of "Context"
    public final AboutActivity activity;

    // Reference to an EditText
    public final EditText input;

    // A subject string.
    public final String subject;

    // The constructor
    public SendFeedbackListener(AboutActivity activity, EditText input, String subject) {
        // The activity is kept so that it can start the mail chooser, finish itself after a
        // successful send, and show toasts.
        this.activity = activity;
        this.input = input;
        this.subject = subject;
    }

    @Override
    public final void onClick(View v) {
        int messageId;
        // Only non-empty text reaches the mail chooser. Text made only of spaces is not empty and
        // still gets sent.
        if (!input.getText().toString().isEmpty()) {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setDataAndType(Uri.parse("mailto:"), "text/plain");
            intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"feedback@app.example"});
            intent.putExtra(Intent.EXTRA_SUBJECT, subject);
            intent.putExtra(Intent.EXTRA_TEXT, input.getText().toString());
            // setType replaces the type and clears the mailto data set above, so the intent
            // matches on message/rfc822 only.
            intent.setType("message/rfc822");
            // The id is set before the try so that the toast after the catch reports the missing
            // mail client.
            messageId = R.string.noMailClient;
            try {
                activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.sendMail)));
                // The activity finishes only after the chooser has started, and the return skips
                // the toast.
                activity.finish();
                return;
            } catch (ActivityNotFoundException e) {
                // No mail client available: fall through to the toast below.
            }
        } else {
            messageId = R.string.fillAllDetails;
        }
        Toast.makeText(activity, activity.getString(messageId), Toast.LENGTH_LONG).show();
    }
}
