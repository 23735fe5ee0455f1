// A search text field with a clear icon: the icon shows while there is text and clears it when clicked.
package textfield;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import app.homeads.ClickDispatcher;

public class SearchField {
    public final EditText editText;
    public final View clearIcon;

    public SearchField(EditText editText, View clearIcon) {
        this.editText = editText;
        this.clearIcon = clearIcon;
        clearIcon.setOnClickListener(new ClickDispatcher(this, 3));
        editText.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {}
            @Override public void afterTextChanged(Editable s) {
                refreshIconState();
            }
        });
        refreshIconState();
    }

    /** Shows the clear icon only while the field holds text. */
    public void refreshIconState() {
        Editable text = editText.getText();
        clearIcon.setVisibility(text != null && text.length() > 0 ? View.VISIBLE : View.GONE);
    }
}
