/*
 * Holds one list row's image and text views, found once by id when the holder is made, so
 * TemplateListAdapter can fill them on each bind. A view of another type fails the cast.
 */
package app.preview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemViewHolder extends RecyclerView.ViewHolder {
   public final ImageView imageView;
   public final TextView textView;

   public ItemViewHolder(View itemView) {
      super(itemView);
      // R.id.imageView1
      View image = itemView.findViewById(2131362169);
      this.imageView = (ImageView) image;
      // R.id.textView1
      View text = itemView.findViewById(2131362495);
      this.textView = (TextView) text;
   }
}
