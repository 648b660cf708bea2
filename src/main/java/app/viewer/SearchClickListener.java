package app.viewer;

import android.content.DialogInterface;
import android.widget.EditText;

import br.tiagohm.codeview.CodeView;

/** SearchClickListener is the implemented OnClickListener for Search Interface.
 * This class search for the given keyword and highlight them, and it's doing
 * when the user click on "Search" button on Search File Interface. */
public final class SearchClickListener implements DialogInterface.OnClickListener {

    // A reference to a EditText.
    public final EditText input;

    // A reference to CodeView. It's used to search using findAllAsync().
    public final CodeView codeView;

    public SearchClickListener(EditText input, CodeView codeView) {
        this.input = input;
        this.codeView = codeView;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The text is read at click time, so it reflects whatever was typed before the dialog
        // button was pressed.
        String inputText = input.getText().toString();
        // An empty keyword is ignored and the view is left as it was. findAllAsync returns at
        // once, and its matches appear later.
        if(!inputText.isEmpty()) {
            codeView.findAllAsync(inputText);
        }
    }
}
