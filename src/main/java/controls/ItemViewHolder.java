// One setting row of a SettingsActivity; a click opens that setting's options.
package controls;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.homeads.ClickDispatcher;

public class ItemViewHolder extends RecyclerView.ViewHolder {
    public final SettingsActivity activity;
    public final TextView titleView;
    public final TextView subtextView;

    /** The row holds the title and the subtext as its first two children. */
    public ItemViewHolder(ViewGroup row, SettingsActivity activity) {
        super(row);
        this.activity = activity;
        this.titleView = (TextView) row.getChildAt(0);
        this.subtextView = (TextView) row.getChildAt(1);
        row.setOnClickListener(new ClickDispatcher(this, 8));
    }
}
