package app.preview;

import androidx.activity.OnBackPressedCallback;

import com.belsavan.templateforaveeplayer.TemplatePreView;

/** Back on the preview (also the close button): stops the player and closes with the return transition. */
public final class BackPressCallback extends OnBackPressedCallback {
    public final TemplatePreView preview;

    public BackPressCallback(TemplatePreView preview) {
        super(true);
        this.preview = preview;
    }

    @Override
    public void handleOnBackPressed() {
        preview.releasePlayer();
        preview.supportFinishAfterTransition();
    }
}
