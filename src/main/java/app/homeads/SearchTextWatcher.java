package app.homeads;

import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.core.content.ContextCompat;

/**
 * Handles user input in the search field ({@link EditText}) within {@link TemplateListFragment}.
 * @see EditText
 * @see TextWatcher
 * @see TemplateListFragment
 */
public final class SearchTextWatcher implements TextWatcher {

    public final TemplateListFragment fragment;
    public final EditText editText;

    public SearchTextWatcher(TemplateListFragment fragment, EditText editText) {
        this.fragment = fragment;
        this.editText = editText;
    }

    /**
     * This method is called to notify you that, within <code>s</code>, the <code>count</code> characters
     * beginning at <code>start</code> are about to be replaced by new text with length <code>after</code>.
     *
     * @param s The current text sequence (not updated to the upcoming change yet)
     * @param start Starting position of the text that will be replaced
     * @param count The length of the text that will be replaced
     * @param after New text sequence length
     *
     * @see TextWatcher#beforeTextChanged(CharSequence, int, int, int)
     */
    @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    /**
     * This method is called to notify you that, within <code>s</code>, the <code>count</code> characters
     * beginning at <code>start</code> have just replaced old text that had length <code>before</code>.
     *
     * @param s The updated text sequence
     * @param start Starting position of the changed text
     * @param before The length of the replaced text
     * @param count The length of the new text
     *
     * @see TextWatcher#onTextChanged(CharSequence, int, int, int)
     */
    @Override public void onTextChanged(CharSequence s, int start, int before, int count) {}

    /**
     * This method is called to notify you that, somewhere within s, the text has been changed. It is legitimate
     * to make further changes to s from this callback, but be careful not to get yourself into an infinite loop,
     * because any changes you make will cause this method to be called again recursively. (You are responsible
     * for ensuring that this call always terminates.)
     *
     * @param s The updated text sequence
     *
     * @see TextWatcher#afterTextChanged(Editable)
     */
    @Override public void afterTextChanged(Editable s) {
        // Non-empty text shows the end icon. Both branches restart the load, so every edit
        // replaces any search still running.
        if (s != null && s.length() > 0) {
            // Show the clear icon at the end of the field.
            Drawable icon = ContextCompat.getDrawable(fragment.requireContext(), 2131231002);
            // setCompoundDrawables draws using the drawable's current bounds, so they are set to
            // its intrinsic size first. A null icon skips this step.
            if (icon != null)
                icon.setBounds(0, 0, icon.getIntrinsicWidth(), icon.getIntrinsicHeight());

            // A null icon here leaves the end position empty.
            editText.setCompoundDrawables(null, null, icon, null);

            TemplateListFragment.restartLoad( fragment, s.toString() );

        } else {
            editText.setCompoundDrawables(null, null, null, null);

            // An empty field restarts the load as well, so clearing the text reloads with an empty
            // query.
            TemplateListFragment.restartLoad( fragment, String.valueOf(s) );
        } //.endIf
    } //.afterTextChanged.
}
