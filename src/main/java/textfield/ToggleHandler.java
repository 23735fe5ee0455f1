// The end icon of a drop-down text field: a click opens the suggestion list or closes it when open.
package textfield;

import android.view.View;
import android.widget.AutoCompleteTextView;

import app.homeads.ClickDispatcher;

public class ToggleHandler {
    public final AutoCompleteTextView textView;
    public final View icon;

    public ToggleHandler(AutoCompleteTextView textView, View icon) {
        this.textView = textView;
        this.icon = icon;
        icon.setOnClickListener(new ClickDispatcher(this, 4));
    }

    /** Opens the drop-down when closed and closes it when open; the icon is activated while open. */
    public void toggle() {
        if (textView.isPopupShowing()) {
            textView.dismissDropDown();
        } else {
            textView.requestFocus();
            textView.showDropDown();
        }
        icon.setActivated(textView.isPopupShowing());
    }
}
