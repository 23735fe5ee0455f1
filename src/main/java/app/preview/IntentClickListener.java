/*
 * Starts the stored Intent from the preview activity whenever the view it is attached to is
 * clicked, ignoring the clicked view itself.
 */
package app.preview;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.belsavan.templateforaveeplayer.TemplatePreView;

public final class IntentClickListener implements View.OnClickListener {
    public final TemplatePreView preview;
    public final Intent intent;

    public IntentClickListener(TemplatePreView preview, Intent intent) {
        this.preview = preview;
        this.intent = intent;
    }

    @Override
    public final void onClick(View view) {
        int i = TemplatePreView.defaultZero;
        Context context = this.preview;
        Intent intent = this.intent;
        context.startActivity(intent);
    }
}
