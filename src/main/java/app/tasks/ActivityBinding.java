package app.tasks;

import android.view.View;

/** View binding of the template list page (layout template_list): the views TemplateListFragment looks up. */
public final class ActivityBinding {
    public final View root;
    public final View loadingLayout;
    public final View retryButton;
    public final View searchField;
    public final View searchButton;
    public final View list;

    public ActivityBinding(View root, View loadingLayout, View retryButton, View searchField, View searchButton, View list) {
        this.root = root;
        this.loadingLayout = loadingLayout;
        this.retryButton = retryButton;
        this.searchField = searchField;
        this.searchButton = searchButton;
        this.list = list;
    }
}
