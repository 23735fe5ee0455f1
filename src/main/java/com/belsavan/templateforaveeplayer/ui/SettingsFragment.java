/*
 * Builds the settings screen. It inflates the settings layout, checks that each required child
 * view exists, and wraps the views in a SettingsBinding. It then fills in the version label and
 * gives each of the five buttons its own SettingsClickListener, told apart by an index from 0 to
 * 4. The binding field is set once in onCreateView and read back for each listener registration,
 * so it must be assigned before those reads. On each resume the fragment passes itself and the
 * name SettingsFragment to TemplateListFragment.prepareBundle.
 */
package com.belsavan.templateforaveeplayer.ui;

import actions.SettingsClickListener;

import bindings.SettingsBinding;

import app.homeads.TemplateListFragment;

import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.belsavan.templateforaveeplayer.R;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;

public final class SettingsFragment extends Fragment {
    /**
     * Set in onCreateView from the inflated settings layout. Each read in this class checks it for
     * null and throws an uninitialized-property exception rather than returning a partial view.
     */
    public SettingsBinding binding;

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Inflated with no parent and attachToRoot false, so no container supplies layout
        // parameters and the returned view is the layout's own root.
        View inflate = layoutInflater.inflate(R.layout.settings, (ViewGroup) null, false);
        int i = R.id.appIcon;
        // The app icon must be present, though its view is not kept in the binding. A layout
        // without it fails here with the appIcon resource name.
        if (((ImageView) ViewBindings.findChildViewById(inflate, R.id.appIcon)) != null) {
            i = R.id.btnAbout;
            MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(inflate, R.id.btnAbout);
            if (materialButton != null) {
                i = R.id.btnIntersialAd;
                MaterialButton materialButton2 = (MaterialButton) ViewBindings.findChildViewById(inflate, R.id.btnIntersialAd);
                if (materialButton2 != null) {
                    i = R.id.btnInviteFriend;
                    MaterialButton materialButton3 = (MaterialButton) ViewBindings.findChildViewById(inflate, R.id.btnInviteFriend);
                    if (materialButton3 != null) {
                        i = R.id.btnPrivacy;
                        MaterialButton materialButton4 = (MaterialButton) ViewBindings.findChildViewById(inflate, R.id.btnPrivacy);
                        if (materialButton4 != null) {
                            i = R.id.btnRate;
                            MaterialButton materialButton5 = (MaterialButton) ViewBindings.findChildViewById(inflate, R.id.btnRate);
                            if (materialButton5 != null) {
                                i = R.id.tvVersion;
                                TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvVersion);
                                if (textView != null) {
                                    // The root is cast to ScrollView, so the settings layout's top
                                    // element must be a ScrollView or this cast throws.
                                    this.binding = new SettingsBinding((ScrollView) inflate, materialButton, materialButton2, materialButton3, materialButton4, materialButton5, textView);
                                    // Formats the version string resource with the literal 1.7 as
                                    // its single argument.
                                    textView.setText(getString(R.string.version, "1.7"));
                                    SettingsBinding settingsBinding = this.binding;
                                    // binding was assigned just above, so on this path this guard
                                    // and the ones after it do not throw.
                                    if (settingsBinding == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("bindding");
                                        throw null;
                                    } else {
                                        ((MaterialButton) settingsBinding.btnInviteFriend).setOnClickListener(new SettingsClickListener(this, 0));
                                        SettingsBinding settingsBinding2 = this.binding;
                                        if (settingsBinding2 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("bindding");
                                            throw null;
                                        } else {
                                            ((MaterialButton) settingsBinding2.btnPrivacy).setOnClickListener(new SettingsClickListener(this, 1));
                                            SettingsBinding settingsBinding3 = this.binding;
                                            if (settingsBinding3 == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("bindding");
                                                throw null;
                                            } else {
                                                ((MaterialButton) settingsBinding3.btnAbout).setOnClickListener(new SettingsClickListener(this, 2));
                                                SettingsBinding settingsBinding4 = this.binding;
                                                if (settingsBinding4 == null) {
                                                    Intrinsics.throwUninitializedPropertyAccessException("bindding");
                                                    throw null;
                                                } else {
                                                    ((MaterialButton) settingsBinding4.btnRate).setOnClickListener(new SettingsClickListener(this, 3));
                                                    SettingsBinding settingsBinding5 = this.binding;
                                                    if (settingsBinding5 == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("bindding");
                                                        throw null;
                                                    } else {
                                                        ((MaterialButton) settingsBinding5.btnIntersialAd).setOnClickListener(new SettingsClickListener(this, 4));
                                                        SettingsBinding settingsBinding6 = this.binding;
                                                        if (settingsBinding6 != null) {
                                                            ScrollView scrollView = (ScrollView) settingsBinding6.root;
                                                            Intrinsics.checkNotNullExpressionValue(scrollView, "bindding.root");
                                                            return scrollView;
                                                        }
                                                        Intrinsics.throwUninitializedPropertyAccessException("bindding");
                                                        throw null;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup above returned null. For example, if every view before
        // btnRate was found, i holds btnRate's ID, and getResourceName turns that ID into a
        // readable name for the message.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onResume() {
        // Calls the superclass first, then runs prepareBundle on every resume, not just the first,
        // so each return to this screen is reported.
        super.onResume();
        new TemplateListFragment();
        TemplateListFragment.prepareBundle(this, "SettingsFragment");
    }
}
