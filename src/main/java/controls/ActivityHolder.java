// The options of one track setting of a SettingsActivity: kind 7 gives audio ("Auto"), kind 9 text tracks ("None").
package controls;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belsavan.templateforaveeplayer.R;

import app.homeads.ClickDispatcher;

/**
 * Its single row reads "Auto" for kind 7 and "None" for any other kind.
 */
public class ActivityHolder extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final SettingsActivity activity;
    /** The ClickDispatcher kind the option row runs. */
    public final int kind;

    public ActivityHolder(SettingsActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Builds the row in code as a full-width TextView, with no layout file.
        TextView row = new TextView(parent.getContext());
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Every row gets a ClickDispatcher built from this adapter and its kind.
        row.setOnClickListener(new ClickDispatcher(this, kind));
        // Anonymous subclass, because RecyclerView.ViewHolder is abstract.
        return new RecyclerView.ViewHolder(row) {};
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(kind == 7 ? R.string.track_auto : R.string.exo_track_selection_none);
    }

    @Override
    public int getItemCount() {
        // Always exactly one row, so position is always 0 and the bind step ignores it.
        return 1;
    }
}
