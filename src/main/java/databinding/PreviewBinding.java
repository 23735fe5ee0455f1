package databinding;

import android.view.View;

/**
 * Binding of the preview layout. TemplatePreView looks the views up and fills the fields;
 * app.preview reads them.
 */
public final class PreviewBinding {
    private View root;
    /** preview_content, looked up from the root when the root is set. */
    public View content;
    public View playerView;
    public View adContainer;
    public View actionButton;
    public View previewCard;
    public View linkButton;
    public View thumbnail;
    /** The loading animation (animation_view), also read as animationView. */
    public View loader;
    public View previewButton;
    public View closeButton;
    public View titleText;
    public View detailsLayout;

    public PreviewBinding(int unused) {
    }

    public View getRoot() {
        return root;
    }

    public void setRoot(View root) {
        this.root = root;
        this.content = root != null ? root.findViewById(com.belsavan.templateforaveeplayer.R.id.preview_content) : null;
    }

    public View getAnimationView() {
        return loader;
    }

    public void setAnimationView(View view) {
        this.loader = view;
    }
}
