/*
 * Runs one of eleven click behaviours, chosen by the `kind` fixed at construction, against an
 * `owner` whose type depends on that kind. The behaviours are: fetching portraits, a native ad
 * click, clearing a search field, toggling password masking, opening or closing settings menus,
 * resetting track selections on a player, and starting animators. No state is shared between
 * instances. Each branch casts `owner` on every click, so pairing a kind with an owner of the
 * wrong type only fails, with a ClassCastException, when the view is clicked.
 */
package app.homeads;

import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.applovin.mediation.nativeAds.MaxNativeAd;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.belsavan.templateforaveeplayer.R;

import controls.ActivityHolder;
import controls.AnimatorController;
import controls.ItemViewHolder;
import controls.SettingsActivity;
import platform.PlayerFlags;
import playback.PlayerAdapter;
import androidx.media3.common.Player;
import textfield.PasswordToggle;
import textfield.SearchField;
import textfield.ToggleHandler;
import trackselection.TrackSelectionBuilder;
import trackselection.TrackSelectionParams;

/**
 * Handles 'OnClick' events.
 * @see View.OnClickListener
 * @see View
 */
/**
 * A generic {@link View.OnClickListener} implementation whose behavior is selected by {@code kind}.
 */
public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Picks the branch in onClick; values 0 to 9 have their own cases and any other value falls to
     * the animator branch.
     */
    public final int kind;
    /**
     * Target of the click; its required type is set by `kind`, so the two must always be passed as
     * a matching pair.
     */
    public final Object owner;

    public ClickDispatcher( Object boundTo, int kind) {
        this.kind = kind;
        this.owner = boundTo;
    }

    /**
     * Each branch returns right after its work, so exactly one behaviour runs per click.
     */
    @Override public void onClick(View view) {
        switch (kind) {
            case 0: {
                PortraitFragment fragment = (PortraitFragment) this.owner;

                fragment.fetchPortraits();
                return;
            }
            case 1: {
                MaxNativeAd mMaxNativeAd = (MaxNativeAd) this.owner;

                // Hands both the ad and the clicked view to the static MaxNativeAdView.b helper.
                MaxNativeAdView.b(mMaxNativeAd, view);
                return;
            }
            case 2: {
                com.google.android.material.datepicker.k_2 picker = (com.google.android.material.datepicker.k_2) this.owner;
                picker.k();
                throw null;
            }
            case 3: {
                SearchField searchField = (SearchField) this.owner;
                EditText mTextFiled = searchField.editText;
                // If the field has no EditText, nothing happens; the icon state is refreshed only
                // after a clear.
                if (mTextFiled != null) {
                    Editable mSearchText = mTextFiled.getText();
                    if (mSearchText != null)
                        mSearchText.clear();

                    searchField.refreshIconState();
                }
                return;
            }
            case 4: {
                ToggleHandler toggleHandler = (ToggleHandler) this.owner;
                toggleHandler.toggle();
                return;
            }
            case 5: {
                PasswordToggle hTextSwitcher = (PasswordToggle) this.owner;
                TextView mTextView = hTextSwitcher.editText;
                if (mTextView != null) {

                    // The cursor position is read before the transformation method is swapped, so
                    // the cursor can be put back at the same place afterwards; getSelectionEnd
                    // gives -1 when there is no selection.
                    int selectionIndex = mTextView.getSelectionEnd();
                    mTextView = hTextSwitcher.editText;

                    // A password transformation is removed to show the text, and any other state,
                    // including none, gets one: two clicks return the field to where it started.
                    if (mTextView != null && mTextView.getTransformationMethod() instanceof PasswordTransformationMethod)
                        hTextSwitcher.editText.setTransformationMethod( null );
                    else
                        hTextSwitcher.editText.setTransformationMethod( PasswordTransformationMethod.getInstance() );

                    // The -1 "no selection" value is skipped, because setSelection rejects a
                    // negative index.
                    if (selectionIndex >= 0)
                        hTextSwitcher.editText.setSelection(selectionIndex);

                    hTextSwitcher.refreshIconState();
                } //.endIf
                return;
            } //.case.
            case 6: {
                SettingsActivity.onSettingsClick((SettingsActivity) this.owner);
                return;
            }
            case 7: {
                SettingsActivity mSettingsActivity = ((ActivityHolder) this.owner).activity;
                Player mPlayer = mSettingsActivity.player;

                // Nothing changes unless a player exists and reports command 29 as available; in
                // that case the settings window also stays open.
                if (mPlayer != null && ((PlayerFlags) mPlayer).isCommandAvailable(29)) {

                    TrackSelectionParams prevTrackSelectionParams = ((PlayerAdapter) mSettingsActivity.player).getTrackParams();
                    Player currentPlayer = mSettingsActivity.player;

                    // The builder starts from the current parameters, so only the type 1 settings
                    // below change and everything else the player had is kept.
                    TrackSelectionBuilder paramBuilder = new TrackSelectionBuilder(prevTrackSelectionParams);
                    paramBuilder.clearOverridesOfType(1) ;paramBuilder.enableTrackType(1);

                    TrackSelectionParams mTrackSelectionParams = new TrackSelectionParams( paramBuilder );
                    PlayerAdapter mPlayerAdapter = (PlayerAdapter) currentPlayer;
                    mPlayerAdapter.setTrackParams( mTrackSelectionParams );

                    // Handling UI.
                    String autoLabel = (mSettingsActivity.getResources().getString(2132017334));

                    // Row 1 of the settings list now shows the string resource, so the menu
                    // reflects the reset selection the next time it is drawn.
                    mSettingsActivity.settingsAdapter.subtexts[1] = autoLabel;
                    mSettingsActivity.settingsWindow.dismiss();
                }
                return;
            } //.case.
            case 8: {
                ItemViewHolder itemHolder = (ItemViewHolder) this.owner;
                    // Position 0 opens the first options list and 1 opens the second. Any other
                    // value, including RecyclerView.NO_POSITION (-1) for an unbound holder, just
                    // closes the window.
                    int bindingAdapter = itemHolder.getBindingAdapterPosition();
                    SettingsActivity settingsActivity = itemHolder.activity;
                    View anchorView = settingsActivity.settingsButton;

                if (bindingAdapter == 0) {
                    settingsActivity.showSettingsWindow( settingsActivity.firstOptionsAdapter, anchorView);
                } else if (bindingAdapter == 1) {
                    settingsActivity.showSettingsWindow(settingsActivity.secondOptionsAdapter, anchorView);
                } else {
                    settingsActivity.settingsWindow.dismiss();
                } //.else.
                return;
            }
            case 9: {
                SettingsActivity settingsActivity = ((ActivityHolder) this.owner).activity;
                Player mPlayer = settingsActivity.player;

                // Same guard as kind 7. Unlike kind 7, this branch updates no row subtext; it only
                // applies the new parameters and closes the window.
                if (mPlayer != null && ((PlayerFlags) mPlayer).isCommandAvailable(29)) {
                    // Getting the player's track selection params and building new ones.
                    TrackSelectionParams trackSelectionParams = ((PlayerAdapter) settingsActivity.player).getTrackParams();
                    Player player = settingsActivity.player;

                    TrackSelectionBuilder builder = new TrackSelectionBuilder(trackSelectionParams);

                    builder.clearOverridesOfType(3);
                    // The builder field is overwritten rather than combined with earlier flags, so
                    // any selection flags taken from the old parameters are lost.
                    builder.selectionFlags = -3;

                    TrackSelectionParams selectionParams = new TrackSelectionParams(builder);
                    ((PlayerAdapter) player).setTrackParams(selectionParams);
                    settingsActivity.settingsWindow.dismiss();
                }
                return;
            }
            default: {
                AnimatorController animatorController = (AnimatorController) this.owner;
                // Running animations are cancelled first, so the two animators never play at once.
                // A click from any view other than button1 or button2 only cancels.
                animatorController.cancelAnimations();

                if (view.getId() == R.id.button2)
                    animatorController.primaryAnimator.start();
                else if (view.getId() == R.id.button1)
                    animatorController.secondaryAnimator.start();
                return;
            }
        }
    }
}
