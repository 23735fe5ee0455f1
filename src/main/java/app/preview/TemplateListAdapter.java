package app.preview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.c0;

import java.util.ArrayList;

/**
 * Shows at most six templates. loadedInput keeps the first non-empty list ever passed in, and
 * nothing in this class clears it.
 */
public final class TemplateListAdapter extends androidx.recyclerview.widget.B_2 {
   public boolean loading;
   public String path;
   public final ArrayList visibleList;
   public final ArrayList loadedDisplay;
   public final String suffix;
   public final ArrayList loadedInput;

   public TemplateListAdapter(ArrayList list) {
      this.visibleList = list;
      this.loadedDisplay = new ArrayList<>();
      this.suffix = ".jpg";
      this.loadedInput = new ArrayList<>();
   }

   public final void setList(ArrayList list, String prefix, boolean reset) {
      // When reset is false the body always runs. When reset is true, P5.h.a on loadedDisplay and
      // the new list decides whether anything changes.
      if (!P5.h.a(this.loadedDisplay, list) || !reset) {
         if (reset) {
            this.visibleList.clear();
            this.loadedDisplay.clear();
         } else {
            // Without reset, the prefix for image URLs is replaced and items are appended. With
            // reset, both lists are emptied first and the prefix stays.
            this.path = prefix;
         }

         this.loadedDisplay.addAll(list);
         if (this.loadedInput.isEmpty()) {
            this.loadedInput.addAll(list);
         }

         // at most six items are shown
         if (this.loadedDisplay.size() >= 6) {
            this.visibleList.addAll(this.loadedDisplay.subList(0, 6));
         } else {
            this.visibleList.addAll(this.loadedDisplay.subList(0, this.loadedDisplay.size()));
         }

         this.notifyDataSetChanged();
      }
   }

   @Override
   public final int getItemCount() {
      return this.visibleList.size();
   }

   @Override
   public final void onBindViewHolder(c0 holder, int position) {
      ItemViewHolder itemHolder = (ItemViewHolder) holder;
      Object item = this.visibleList.get(position);
      String name = ((TemplateData) item).value;
      itemHolder.textView.setText(name);
      String prefix = this.path;
      // Images load only once a prefix has been set. Before that, rows show just the name.
      if (prefix != null) {
         ImageView imageView = itemHolder.imageView;
         Context context = imageView.getContext();
         b3.h.c(context, "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
         com.bumptech.glide.m_2 requestManager = com.bumptech.glide.a_2.b(context).h.b(context);
         // The URL is built from the prefix, the item name and ".jpg".
         String url = W5.n_2.u0(W5.n_2.u0(prefix, "y", "yy") + name + this.suffix, " ", "%20");
         Context managerContext = requestManager.c;
         com.bumptech.glide.a_2 glide = requestManager.b;
         com.bumptech.glide.k_2 request = new com.bumptech.glide.k_2(glide, requestManager, Drawable.class, managerContext).x(url);
         Q2.b_2 transition = new Q2.b_2();
         transition.b = new B.y_2(300);
         request.y(transition).v(imageView);
      }
   }

   @Override
   public final c0 onCreateViewHolder(ViewGroup parent, int viewType) {
      // The row layout is referenced by raw resource id, and it must contain both ids that
      // ItemViewHolder looks up.
      View view = LayoutInflater.from(parent.getContext()).inflate(2131558487, parent, false);
      return new ItemViewHolder(view);
   }
}
