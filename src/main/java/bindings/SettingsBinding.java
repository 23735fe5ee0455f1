/*
 * Holds the settings screen's root scroll view, its five action buttons and the version text view
 * in one object whose fields never change.
 */
package bindings;

import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

/**
 * Views of the settings layout that SettingsFragment wires up.
 */
public final class SettingsBinding {
    public final ScrollView root;
    public final MaterialButton btnAbout;
    public final MaterialButton btnIntersialAd;
    public final MaterialButton btnInviteFriend;
    public final MaterialButton btnPrivacy;
    public final MaterialButton btnRate;
    public final TextView tvVersion;

    /**
     * Keeps each reference exactly as passed with no checks, so a null argument stays null in its
     * field.
     */
    public SettingsBinding(ScrollView root, MaterialButton btnAbout, MaterialButton btnIntersialAd,
            MaterialButton btnInviteFriend, MaterialButton btnPrivacy, MaterialButton btnRate, TextView tvVersion) {
        this.root = root;
        this.btnAbout = btnAbout;
        this.btnIntersialAd = btnIntersialAd;
        this.btnInviteFriend = btnInviteFriend;
        this.btnPrivacy = btnPrivacy;
        this.btnRate = btnRate;
        this.tvVersion = tvVersion;
    }
}
