/*
 * Holds a portrait row's view, looking up its image view once at construction so that binding
 * never repeats the findViewById search.
 */
package app.homeads;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.belsavan.templateforaveeplayer.R;

public final class PortraitViewHolder extends RecyclerView.ViewHolder {
    public final ImageView portraitImage;

    public PortraitViewHolder(View itemView) {
        super(itemView);
        View findViewById = itemView.findViewById(R.id.portrait_img);

        this.portraitImage = (ImageView) findViewById;
    }
}
