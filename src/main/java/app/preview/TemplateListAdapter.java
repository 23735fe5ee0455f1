/*
 * Shows template items in a RecyclerView, each with its name and, once an image prefix is known, a
 * thumbnail loaded through Glide. setList gathers items in loadedDisplay and keeps the first
 * non-empty batch in loadedInput. Each fill then adds the first six of loadedDisplay to
 * visibleList, the list passed to the constructor, which getItemCount and onBindViewHolder read.
 * Rows are ItemViewHolder objects, and every item must be a TemplateData.
 */
package app.preview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.util.Preconditions;


import java.util.ArrayList;

public final class TemplateListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
   public boolean loading;
   public String path;
   /**
    * The caller's list object itself; setList clears and extends it in place.
    */
   public final ArrayList visibleList;
   /**
    * All items received since the last reset.
    */
   public final ArrayList loadedDisplay;
   public final String suffix;
   /**
    * Filled only by a call that finds it empty, and never cleared in this class.
    */
   public final ArrayList loadedInput;

   public TemplateListAdapter(ArrayList list) {
      this.visibleList = list;
      this.loadedDisplay = new ArrayList<>();
      this.suffix = ".jpg";
      this.loadedInput = new ArrayList<>();
   }

   public final void setList(ArrayList list, String prefix, boolean reset) {
      // The update is skipped only when reset is true and P5.h.a returns true for loadedDisplay
      // and list.
      if (!P5.h.a(this.loadedDisplay, list) || !reset) {
         if (reset) {
            this.visibleList.clear();
            this.loadedDisplay.clear();
         } else {
            // Only a non-reset call sets the image prefix; a reset call keeps the current one.
            this.path = prefix;
         }

         this.loadedDisplay.addAll(list);
         if (this.loadedInput.isEmpty()) {
            this.loadedInput.addAll(list);
         }

         // at most six items are shown
         if (this.loadedDisplay.size() >= 6) {
            // visibleList is cleared only on reset; otherwise these items are appended to what it
            // already holds.
            this.visibleList.addAll(this.loadedDisplay.subList(0, 6));
         } else {
            this.visibleList.addAll(this.loadedDisplay.subList(0, this.loadedDisplay.size()));
         }

         // Redraws the whole list, since the positions of changes are not tracked.
         this.notifyDataSetChanged();
      }
   }

   @Override
   public final int getItemCount() {
      return this.visibleList.size();
   }

   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      ItemViewHolder itemHolder = (ItemViewHolder) holder;
      Object item = this.visibleList.get(position);
      String name = ((TemplateData) item).value;
      itemHolder.textView.setText(name);
      String prefix = this.path;
      // Without a prefix only the text is set.
      if (prefix != null) {
         ImageView imageView = itemHolder.imageView;
         Context context = imageView.getContext();
         Preconditions.checkNotNull(context, "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
         RequestManager requestManager = Glide.with(context);
         // Every "y" in the prefix is doubled, then spaces are encoded. For example, prefix "dy/"
         // and name "My Pic" give "dyy/My%20Pic.jpg"; the "y" in the name is left as it is.
         String url = (prefix.replace("y", "yy") + name + this.suffix).replace(" ", "%20");
         RequestBuilder<Drawable> request = requestManager.load(url);
         // Fades the image in over 300 ms.
         DrawableTransitionOptions transition = DrawableTransitionOptions.withCrossFade(300);
         request.transition(transition).into(imageView);
      }
   }

   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      // attachToRoot is false because RecyclerView adds the row itself.
      View view = LayoutInflater.from(parent.getContext()).inflate(2131558487, parent, false);
      return new ItemViewHolder(view);
   }
}
