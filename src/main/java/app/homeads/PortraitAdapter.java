/*
 * Binds a list of TemplateData items to portrait grid cells and loads each cell's picture with
 * Glide. onCreateViewHolder inflates one item layout and wraps it in a PortraitViewHolder.
 * onBindViewHolder builds the picture URL from TemplateListFragment.buildUrl and swaps the primary
 * suffix for the secondary one. It then appends the item's value and the ".jpg" extension and
 * loads the result into the holder's image with a cross-fade. The items list is kept by reference,
 * so its size is the item count.
 */
package app.homeads;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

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

import java.util.ArrayList;

import P5.h;
import com.bumptech.glide.util.Preconditions;
import app.preview.TemplateData;
import app.preview.TemplateFragmentBase;

public final class PortraitAdapter extends RecyclerView.Adapter {

    /**
     * Held by reference, not copied: whoever fills this list must notify the adapter, since
     * getItemCount and binding read it directly.
     */
    public final ArrayList items;
    public final ArrayList pending;
    public boolean isLoading;
    public final String extension;

    public PortraitAdapter(ArrayList items) {
        this.items = items;
        this.pending = new ArrayList();
        this.extension = ".jpg";
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PortraitViewHolder p = (PortraitViewHolder) holder;
        h.e(p, "holder");
        Object obj = this.items.get(position);
        h.d(obj, "portraitTemp[position]");
        TemplateData data = (TemplateData) obj;
        ImageView image = p.portraitImage;
        Context context = image.getContext();
        // The view's context is null until it is attached, so the load is refused rather than
        // started on a detached view.
        Preconditions.checkNotNull(context,
                "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
        RequestManager requestManager = Glide.get(context)
                .getRequestManagerRetriever().get(context);
        // A fresh, unattached fragment instance is made on every bind only to reach buildUrl with
        // this view's context.
        TemplateListFragment fragment = (new TemplateListFragment());
        Context context2 = image.getContext();
        h.d(context2, "holder.imagev.context");
        String url = fragment.buildUrl(context2);
        TemplateFragmentBase base = (new TemplateFragmentBase());
        String second = (new TemplateFragmentBase()).
                suffixSecondary;
        // Every occurrence of the primary suffix in the base URL is replaced by the secondary
        // suffix, pointing the load at the portrait variant.
        url = url.replace(base.suffixPrimary, second);

        String value = data.value;
        h.b(value);
        // Only spaces are escaped. For example, value "Blue Sky" gives url + "Blue%20Sky" +
        // ".jpg".
        second = value.replace(" ", "%20");
        String concat = url + second + this.extension;
        RequestBuilder request = requestManager.as(Drawable.class).load(concat);
        HolderWrapper wrappers = new HolderWrapper(p);
        DrawableTransitionOptions options = new DrawableTransitionOptions();

        // The new image fades in over 300 ms.
        options.crossFade(300);

        // Loading into the ImageView makes Glide cancel any earlier request on a recycled holder,
        // so a stale image cannot land in a reused cell.
        request.transition(options).into(image);

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        h.e(parent, "parent");
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // layout of a single portrait item
        View view = inflater.inflate(2131558577, parent, false);
        h.d(view, "from(parent.context)\n   \u2026rait_item, parent, false)");
        return new PortraitViewHolder(view);
    }
}
