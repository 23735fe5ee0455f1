// The eye icon of a password field: a click switches the text between masked and plain.
package textfield;

import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;

import app.homeads.ClickDispatcher;

public class PasswordToggle {
    public final EditText editText;
    public final View icon;

    public PasswordToggle(EditText editText, View icon) {
        this.editText = editText;
        this.icon = icon;
        icon.setOnClickListener(new ClickDispatcher(this, 5));
        refreshIconState();
    }

    /** The icon is activated while the password shows as plain text. */
    public void refreshIconState() {
        icon.setActivated(!(editText.getTransformationMethod() instanceof PasswordTransformationMethod));
    }
}
