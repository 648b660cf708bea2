/*
 * Runs one of several menu actions when a view is clicked, chosen by the fixed action code given
 * to each instance at construction. The actions can switch which of ten code panes is shown and
 * display that pane's file info, copy the code in the visible pane, open the fullscreen, test or
 * editor screens, launch the system document picker, or show a search dialog. Every action reads
 * or changes state held on the MainActivity: its pane fields, pick buttons, pickedUris list,
 * currentUri, currentFileName, currentPane and fileSizeKb.
 */
package app.viewer;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.EditText;

import br.tiagohm.codeview.CodeView;

import com.torratia.codeviewer.FullscreenActivity;
import com.torratia.codeviewer.MainActivity;
import com.torratia.codeviewer.R;
import com.torratia.codeviewer.TestHtmlActivity;

/** MenuClickListener is an implemented class of OnClickListener interface.
 * This class handle the on MenuAction button click. */
public final class MenuClickListener implements View.OnClickListener {

    // A type of MainActivity
    public final MainActivity activity;

    // An integer field defining which action this listener belongs to.
    public final int action;

    // A constructor.
    public MenuClickListener(MainActivity activity, int action) {
        // No check is made on the action code; any value not matched by a case below falls to the
        // default branch, which shows pane10.
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        // The pane-switching codes are not consecutive: 0 shows pane1, 8 through 15 show pane2
        // through pane9, and any other unmatched value shows pane10. For example, action 9 shows
        // pane3 and passes pickedUris.get(2); action 16 or -1 shows pane10.
        switch(action) {
            case 0:
                // Each pane-switching case sets every pane, not only the chosen one, so exactly
                // one pane stays visible whatever state the previous click left behind.
                activity.pane1.setVisibility(View.VISIBLE);
                activity.pane2.setVisibility(View.GONE);
                activity.pane3.setVisibility(View.GONE);
                activity.pane4.setVisibility(View.GONE);
                activity.pane5.setVisibility(View.GONE);
                activity.pane6.setVisibility(View.GONE);
                activity.pane7.setVisibility(View.GONE);
                activity.pane8.setVisibility(View.GONE);
                activity.pane9.setVisibility(View.GONE);
                activity.pane10.setVisibility(View.GONE);

                // The list index is always the pane number minus one, so pickedUris must already
                // hold an entry at that position when this action runs.
                activity.showFileInfo(activity.pane1, activity.pickButton1, activity.pickedUris.get(0));
                break;
            case 1:
                // Every pane is tested in order from pane1 to pane10, and copyCode runs once for
                // each visible pane. After any pane-switching action only one pane is visible, so
                // this usually copies a single pane.
                if(activity.pane1.getVisibility() == View.VISIBLE) activity.copyCode(activity.pane1);
                if(activity.pane2.getVisibility() == View.VISIBLE) activity.copyCode(activity.pane2);
                if(activity.pane3.getVisibility() == View.VISIBLE) activity.copyCode(activity.pane3);
                if(activity.pane4.getVisibility() == View.VISIBLE) activity.copyCode(activity.pane4);
                if(activity.pane5.getVisibility() == View.VISIBLE) activity.copyCode(activity.pane5);
                if(activity.pane6.getVisibility() == View.VISIBLE) activity.copyCode(activity.pane6);
                if(activity.pane7.getVisibility() == View.VISIBLE) activity.copyCode(activity.pane7);
                if(activity.pane8.getVisibility() == View.VISIBLE) activity.copyCode(activity.pane8);
                if(activity.pane9.getVisibility() == View.VISIBLE) activity.copyCode(activity.pane9);
                if(activity.pane10.getVisibility() == View.VISIBLE) activity.copyCode(activity.pane10);
                break;
            case 2:
                // currentUri is sent as a string under the "fileUri" key; it must be set before
                // this runs, because calling toString on a null reference throws a
                // NullPointerException.
                Intent toFullscreenCode = new Intent(activity, FullscreenActivity.class);
                toFullscreenCode.putExtra("fileUri", activity.currentUri.toString());
                activity.startActivity(toFullscreenCode);
                break;
            case 3:
                // The limit is inclusive: a fileSizeKb of 399 opens the editor at once, while 400
                // first shows a warning dialog. Its positive button is handled by a
                // RateDialogListener built with mode 2, and its negative button uses
                // DismissListener, whose empty onClick simply lets the dialog close.
                if(activity.fileSizeKb >= 400) {
                    AlertDialog.Builder builder1 = new AlertDialog.Builder(activity);
                    builder1.create();
                    builder1.setTitle(activity.getString(R.string.fileTooLarge));
                    builder1.setMessage(activity.getString(R.string.tooLargeMessage));
                    builder1.setPositiveButton("Yeah", new RateDialogListener(activity, 2));
                    builder1.setNegativeButton("Cancel", DismissListener.instance);
                    builder1.show();
                } else {
                    activity.openEditor();
                }
                break;
            case 4:
                // The test screen gets both the file URI and the current file name, whereas the
                // fullscreen screen above gets only the URI.
                Intent toTestPane = new Intent(activity, TestHtmlActivity.class);
                toTestPane.putExtra("fileUri", activity.currentUri.toString());
                toTestPane.putExtra("fileName", activity.currentFileName);
                activity.startActivity(toTestPane);
                break;
            case 5:
            // Codes 5 and 6 fall through to the same behavior. The picker accepts any MIME type
            // but only openable documents, and its result goes back to the activity under request
            // code 10, which the activity's result handling must match.
            case 6:
                Intent fileIntent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
                fileIntent.addCategory(Intent.CATEGORY_OPENABLE);
                fileIntent.setType("*/*");
                activity.startActivityForResult(fileIntent, 10);
                break;
            case 7:
                // Show the search dialog for the code view.
                CodeView codeView = activity.currentPane;
                // The layout is inflated with no parent, and the dialog takes ownership of it
                // through setView below.
                View searchView = activity.getLayoutInflater().inflate(R.layout.search_ui, null);
                AlertDialog.Builder searchBuilder = new AlertDialog.Builder(activity);
                searchBuilder.create();
                searchBuilder.setTitle("Search");
                // Context.getDrawable(int) exists from API 21, the level just after KITKAT_WATCH.
                // On older devices the dialog is shown without an icon rather than making that
                // call.
                if(Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT_WATCH) {
                    searchBuilder.setIcon(activity.getDrawable(R.drawable.ic_search));
                }
                // The dialog cannot be closed with the back key or by tapping outside it, so only
                // the Search and Cancel buttons dismiss it.
                searchBuilder.setCancelable(false);
                // The EditText must be looked up in the inflated view before the listener is
                // built, because SearchClickListener keeps this reference and reads its text only
                // when Search is clicked, skipping the search if the text is empty.
                EditText searchInput = searchView.findViewById(R.id.editTextSearch);
                searchBuilder.setPositiveButton("Search", new SearchClickListener(searchInput, codeView));
                // SimpleDialogListener.MODE_ONE does nothing in onClick, so Cancel only dismisses
                // the dialog and no search runs.
                searchBuilder.setNegativeButton("Cancel", SimpleDialogListener.MODE_ONE);
                searchBuilder.setView(searchView);
                searchBuilder.show();
                break;
            case 8:
                activity.pane1.setVisibility(View.GONE);
                activity.pane2.setVisibility(View.VISIBLE);
                activity.pane3.setVisibility(View.GONE);
                activity.pane4.setVisibility(View.GONE);
                activity.pane5.setVisibility(View.GONE);
                activity.pane6.setVisibility(View.GONE);
                activity.pane7.setVisibility(View.GONE);
                activity.pane8.setVisibility(View.GONE);
                activity.pane9.setVisibility(View.GONE);
                activity.pane10.setVisibility(View.GONE);

                activity.showFileInfo(activity.pane2, activity.pickButton2, activity.pickedUris.get(1));
                break;
            case 9:
                activity.pane1.setVisibility(View.GONE);
                activity.pane2.setVisibility(View.GONE);
                activity.pane3.setVisibility(View.VISIBLE);
                activity.pane4.setVisibility(View.GONE);
                activity.pane5.setVisibility(View.GONE);
                activity.pane6.setVisibility(View.GONE);
                activity.pane7.setVisibility(View.GONE);
                activity.pane8.setVisibility(View.GONE);
                activity.pane9.setVisibility(View.GONE);
                activity.pane10.setVisibility(View.GONE);

                activity.showFileInfo(activity.pane3, activity.pickButton3, activity.pickedUris.get(2));
                break;
            case 10:
                activity.pane1.setVisibility(View.GONE);
                activity.pane2.setVisibility(View.GONE);
                activity.pane3.setVisibility(View.GONE);
                activity.pane4.setVisibility(View.VISIBLE);
                activity.pane5.setVisibility(View.GONE);
                activity.pane6.setVisibility(View.GONE);
                activity.pane7.setVisibility(View.GONE);
                activity.pane8.setVisibility(View.GONE);
                activity.pane9.setVisibility(View.GONE);
                activity.pane10.setVisibility(View.GONE);

                activity.showFileInfo(activity.pane4, activity.pickButton4, activity.pickedUris.get(3));
                break;
            case 11:
                activity.pane1.setVisibility(View.GONE);
                activity.pane2.setVisibility(View.GONE);
                activity.pane3.setVisibility(View.GONE);
                activity.pane4.setVisibility(View.GONE);
                activity.pane5.setVisibility(View.VISIBLE);
                activity.pane6.setVisibility(View.GONE);
                activity.pane7.setVisibility(View.GONE);
                activity.pane8.setVisibility(View.GONE);
                activity.pane9.setVisibility(View.GONE);
                activity.pane10.setVisibility(View.GONE);

                activity.showFileInfo(activity.pane5, activity.pickButton5, activity.pickedUris.get(4));
                break;
            case 12:
                activity.pane1.setVisibility(View.GONE);
                activity.pane2.setVisibility(View.GONE);
                activity.pane3.setVisibility(View.GONE);
                activity.pane4.setVisibility(View.GONE);
                activity.pane5.setVisibility(View.GONE);
                activity.pane6.setVisibility(View.VISIBLE);
                activity.pane7.setVisibility(View.GONE);
                activity.pane8.setVisibility(View.GONE);
                activity.pane9.setVisibility(View.GONE);
                activity.pane10.setVisibility(View.GONE);

                activity.showFileInfo(activity.pane6, activity.pickButton6, activity.pickedUris.get(5));
                break;
            case 13:
                activity.pane1.setVisibility(View.GONE);
                activity.pane2.setVisibility(View.GONE);
                activity.pane3.setVisibility(View.GONE);
                activity.pane4.setVisibility(View.GONE);
                activity.pane5.setVisibility(View.GONE);
                activity.pane6.setVisibility(View.GONE);
                activity.pane7.setVisibility(View.VISIBLE);
                activity.pane8.setVisibility(View.GONE);
                activity.pane9.setVisibility(View.GONE);
                activity.pane10.setVisibility(View.GONE);

                activity.showFileInfo(activity.pane7, activity.pickButton7, activity.pickedUris.get(6));
                break;
            case 14:
                activity.pane1.setVisibility(View.GONE);
                activity.pane2.setVisibility(View.GONE);
                activity.pane3.setVisibility(View.GONE);
                activity.pane4.setVisibility(View.GONE);
                activity.pane5.setVisibility(View.GONE);
                activity.pane6.setVisibility(View.GONE);
                activity.pane7.setVisibility(View.GONE);
                activity.pane8.setVisibility(View.VISIBLE);
                activity.pane9.setVisibility(View.GONE);
                activity.pane10.setVisibility(View.GONE);

                activity.showFileInfo(activity.pane8, activity.pickButton8, activity.pickedUris.get(7));
                break;
            case 15:
                activity.pane1.setVisibility(View.GONE);
                activity.pane2.setVisibility(View.GONE);
                activity.pane3.setVisibility(View.GONE);
                activity.pane4.setVisibility(View.GONE);
                activity.pane5.setVisibility(View.GONE);
                activity.pane6.setVisibility(View.GONE);
                activity.pane7.setVisibility(View.GONE);
                activity.pane8.setVisibility(View.GONE);
                activity.pane9.setVisibility(View.VISIBLE);
                activity.pane10.setVisibility(View.GONE);

                activity.showFileInfo(activity.pane9, activity.pickButton9, activity.pickedUris.get(8));
                break;
            default:
                activity.pane1.setVisibility(View.GONE);
                activity.pane2.setVisibility(View.GONE);
                activity.pane3.setVisibility(View.GONE);
                activity.pane4.setVisibility(View.GONE);
                activity.pane5.setVisibility(View.GONE);
                activity.pane6.setVisibility(View.GONE);
                activity.pane7.setVisibility(View.GONE);
                activity.pane8.setVisibility(View.GONE);
                activity.pane9.setVisibility(View.GONE);
                activity.pane10.setVisibility(View.VISIBLE);

                activity.showFileInfo(activity.pane10, activity.pickButton10, activity.pickedUris.get(9));
        }
    }
}
