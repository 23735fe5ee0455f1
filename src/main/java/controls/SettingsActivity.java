// A player settings screen: its settings button opens a window of setting rows (subtitles, audio) whose options change the player's track selection.
package controls;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.media3.common.Player;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belsavan.templateforaveeplayer.R;

import app.homeads.ClickDispatcher;
import playback.PlayerAdapter;

public class SettingsActivity extends Activity {
    /** The setting rows: a title and the current choice under it. */
    public static final class SettingsAdapter extends RecyclerView.Adapter<ItemViewHolder> {
        public final SettingsActivity activity;
        public final String[] titles;
        public final String[] subtexts;

        public SettingsAdapter(SettingsActivity activity, String[] titles, String[] subtexts) {
            this.activity = activity;
            this.titles = titles;
            this.subtexts = subtexts;
        }

        @Override
        public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LinearLayout row = new LinearLayout(parent.getContext());
            row.setOrientation(LinearLayout.VERTICAL);
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            row.addView(new TextView(parent.getContext()));
            row.addView(new TextView(parent.getContext()));
            return new ItemViewHolder(row, activity);
        }

        @Override
        public void onBindViewHolder(ItemViewHolder holder, int position) {
            holder.titleView.setText(titles[position]);
            holder.subtextView.setText(subtexts[position]);
        }

        @Override
        public int getItemCount() {
            return titles.length;
        }
    }

    /** The player whose tracks are set; always a PlayerAdapter once set. */
    public Player player;
    public View settingsButton;
    public RecyclerView settingsView;
    public PopupWindow settingsWindow;
    public SettingsAdapter settingsAdapter;
    /** Options of row 0, the text tracks. */
    public ActivityHolder firstOptionsAdapter;
    /** Options of row 1, the audio tracks. */
    public ActivityHolder secondOptionsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        ImageButton button = new ImageButton(this);
        button.setImageResource(android.R.drawable.ic_menu_manage);
        root.addView(button, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.BOTTOM));
        setContentView(root);
        settingsButton = button;
        settingsButton.setOnClickListener(new ClickDispatcher(this, 6));
        settingsView = new RecyclerView(this);
        settingsView.setLayoutManager(new LinearLayoutManager(this));
        settingsWindow = new PopupWindow(settingsView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        settingsAdapter = new SettingsAdapter(this,
                new String[] {"Subtitles", getString(R.string.exo_track_selection_title_audio)},
                new String[] {"", getString(R.string.track_auto)});
        firstOptionsAdapter = new ActivityHolder(this, 9);
        secondOptionsAdapter = new ActivityHolder(this, 7);
    }

    /** Sets the player the settings act on, wrapped so its track selection can be read and set. */
    public void setPlayer(Player player) {
        this.player = player == null || player instanceof PlayerAdapter ? player : new PlayerAdapter(player);
    }

    /** The settings button's click: opens the setting rows at the button. */
    public static void onSettingsClick(SettingsActivity activity) {
        activity.showSettingsWindow(activity.settingsAdapter, activity.settingsButton);
    }

    /** Shows the given rows in the settings window, dropped down from the anchor. */
    public void showSettingsWindow(RecyclerView.Adapter<?> adapter, View anchor) {
        settingsView.setAdapter(adapter);
        settingsWindow.dismiss();
        settingsWindow.showAsDropDown(anchor);
    }
}
