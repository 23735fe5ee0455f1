package tuples;

import android.view.View;

/** A shared-element pair for a scene transition: the view and its transition name. */
public final class SharedElement {
    public final View view;
    public final String name;

    public SharedElement(View view, String name) {
        this.view = view;
        this.name = name;
    }
}
