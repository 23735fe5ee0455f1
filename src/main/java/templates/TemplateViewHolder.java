/*
 * Holds one template row's label and thumbnail views, looked up by id once when the row is created
 * so that every later bind reuses them.
 */
package templates;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belsavan.templateforaveeplayer.R;

public final class TemplateViewHolder extends RecyclerView.ViewHolder {

    public final TextView nameText;

    public final ImageView thumbnail;

    public TemplateViewHolder(View view) {
        super(view);
        View findViewById = view.findViewById(R.id.loaded_template_item_text);
        this.nameText = (TextView) findViewById;
        View findViewById2 = view.findViewById(R.id.lodedtemplate_item_image);
        this.thumbnail = (ImageView) findViewById2;
    }
}
