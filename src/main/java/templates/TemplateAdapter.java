/*
 * Feeds a RecyclerView with one row per template file name held in fileNames. Each bound row shows
 * a numbered label and a thumbnail that Glide fetches from a URL derived from the server base URL
 * and the file name. The list is public and is read elsewhere by row position, and this adapter
 * sends no change notifications itself, so code that edits the list must notify the adapter for
 * rows to update.
 */
package templates;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.homeads.TemplateListFragment;

import app.preview.TemplateFragmentBase;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import kotlin.text.StringsKt;


import com.bumptech.glide.util.Preconditions;

import java.util.ArrayList;

public final class TemplateAdapter extends RecyclerView.Adapter {

    /**
     * Raw list of template file name strings; a row's position indexes it directly, both here and
     * in the click listener.
     */
    public final ArrayList fileNames = new ArrayList();

    @Override
    public final int getItemCount() {
        return this.fileNames.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        TemplateViewHolder holder2 = (TemplateViewHolder) holder;
        // display text built from the 1-based row number and the file name
        String stringPlus = holder2.itemView.getContext().getString(2132017352, Integer.valueOf(i + 1), this.fileNames.get(i));
        TextView textView = holder2.nameText;
        textView.setText(stringPlus);

        Context context = holder2.thumbnail.getContext();
        // Fails fast with this message when the thumbnail view has no context to load with.
        Preconditions.checkNotNull(context,
                "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");

        RequestManager requestManager = Glide.with(context);

        // the thumbnail is the template's .jpg next to it on the server
        String imageUrl = StringsKt.replace(new TemplateListFragment().buildUrl(context), new TemplateFragmentBase().suffixPrimary, new TemplateFragmentBase().suffixSecondary, false).concat(StringsKt.replace((String) this.fileNames.get(i), ".viz", ".jpg", false));

        // The URL built above is the base URL with every case-sensitive occurrence of
        // suffixPrimary replaced by suffixSecondary, followed by the file name with .viz turned
        // into .jpg, so t.viz loads t.jpg.
        RequestBuilder requestBuilder = requestManager.load(imageUrl);
        DrawableTransitionOptions transitionOptions = new DrawableTransitionOptions();
        // Fades the loaded image in over 500 ms.
        transitionOptions.crossFade(500);
        requestBuilder.transition(transitionOptions).into(holder2.thumbnail);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        // layout of a single template row
        View inflate = LayoutInflater.from(parent.getContext()).inflate(2131558488, parent, false);
        return new TemplateViewHolder(inflate);
    }
}
