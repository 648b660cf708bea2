// Stand-in for the support library's window action bar, over the framework's android.app.ActionBar.
package compat;

import android.app.ActionBar;
import android.graphics.drawable.Drawable;

public class WindowActionBar {
    public final ActionBar bar;
    public final Container container = new Container();
    public boolean hiddenByApp;

    public WindowActionBar(ActionBar bar) {
        this.bar = bar;
    }

    public void setTitleText(CharSequence title) {
        bar.setTitle(title);
    }

    public void setSubtitleText(CharSequence subtitle) {
        bar.setSubtitle(subtitle);
    }

    public void setHomeAsUpEnabled(boolean enabled) {
        bar.setDisplayHomeAsUpEnabled(enabled);
    }

    public void setElevation(float elevation) {
        bar.setElevation(elevation);
    }

    /** Shows or hides the bar as hiddenByApp says. */
    public void updateVisibility(boolean fromSystem) {
        if (hiddenByApp) {
            bar.hide();
        } else {
            bar.show();
        }
    }

    /** The view that holds the bar. */
    public class Container {
        public void setPrimaryBackground(Drawable background) {
            bar.setBackgroundDrawable(background);
        }
    }
}
