/*
 * Shows a list of templates in a RecyclerView backed by TemplateAdapter. When a row is tapped, it
 * opens a dialog with a preview image and download and apply buttons. onCreateView builds the
 * binding, wires the adapter, layout manager and touch listener, registers a menu observer paired
 * with the view lifecycle, and starts DispatchRunnable on a background thread.
 * RecyclerTouchListener gets this fragment as its OnItemClickListener, and onItemClick uses the
 * position it receives as an index into adapter.fileNames. The dialog is kept in a field so
 * onDestroy can dismiss it. Each resume requests an interstitial ad, and each row tap shows
 * AdHolder.interstitialAd when it is not null.
 */
package com.belsavan.templateforaveeplayer.ui.downloadedtemp;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import templates.ActionRunnable;
import templates.BindingEntry;
import templates.TemplateClickListener;
import templates.InterstitialCallback;
import templates.DispatchRunnable;
import templates.TemplateAdapter;

import lifecyclehelpers.LifecycleHelper;

import app.homeads.TemplateListFragment;

import androidx.core.content.res.ResourcesCompat;
import androidx.appcompat.app.AlertDialog;

import kotlin.jvm.internal.Intrinsics;

import menuhost.LifecycleObserverEntry;
import menuhost.MenuStateObserver;

import kotlin.text.StringsKt;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.activity.ComponentActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belsavan.templateforaveeplayer.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import androidx.viewbinding.ViewBindings;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import listbindings.LoadedTemplateBinding;

import androidx.appcompat.app.AlertDialog;

import java.util.HashMap;

import app.preview.TemplateFragmentBase;
import app.preview.OnItemClickListener;
import app.preview.RecyclerTouchListener;

import ads.AdHolder;

public final class LoadedTemplateFragment extends TemplateFragmentBase implements OnItemClickListener {
    /**
     * Assigned in onCreateView. Reads in this class check it and throw an uninitialized-property
     * exception if it is still null.
     */
    public LoadedTemplateBinding binding;
    /**
     * Holds the last dialog built by onItemClick. Each tap replaces it, and onDestroy dismisses
     * whichever one is current.
     */
    public AlertDialog dialog;
    /**
     * Created with the fragment instance, not with its view, so the same adapter and its fileNames
     * are attached again in each onCreateView.
     */
    public final TemplateAdapter adapter = new TemplateAdapter();

    /**
     * Checks only context and activity for null and passes str on unchecked. Each call starts a
     * new thread running ActionRunnable with 0 as its last argument, so repeated calls run side by
     * side rather than queued.
     */
    public final void downloadTemplate(String str, Context context, Activity activity) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(activity, "activity");
        new Thread(new ActionRunnable(this, context, str, activity, 0)).start();
    }

    @Override // app.preview.OnItemClickListener
    public final void onItemClick(int i, final View view) {
        Context context = getContext();
        if (context != null) {
            // Inflated without a parent because the view is handed to the dialog through setView
            // rather than added to a layout.
            final View inflate = LayoutInflater.from(context).inflate(R.layout.item_remote_zip, (ViewGroup) null);
            RequestManager requestManager = Glide.with(context);
            String baseUrl = new TemplateListFragment().buildUrl(context);
            String replacement = suffixSecondary;
            // The preview base URL is the list URL with every case-sensitive occurrence of
            // suffixPrimary replaced by suffixSecondary.
            String templatesUrl = StringsKt.replace(baseUrl, suffixPrimary, replacement, false);
            // i must be a valid index into adapter.fileNames, or get throws.
            Object fileName = adapter.fileNames.get(i);
            Intrinsics.checkNotNullExpressionValue(fileName, "fileList[position]");
            // Swaps .viz for .jpg in the file name and appends the result, so a file named
            // name.viz is previewed from templatesUrl followed by name.jpg.
            String previewUrl = templatesUrl.concat(StringsKt.replace((String) fileName, ".viz", ".jpg", false));
            RequestBuilder<Drawable> load = requestManager.load(previewUrl);
            DrawableTransitionOptions transitionSettings = new DrawableTransitionOptions();
            // The loaded preview fades in over 300 milliseconds.
            transitionSettings.crossFade(300);
            load.transition(transitionSettings).into((ImageView) inflate.findViewById(R.id.ivPreview));
            Button button = (Button) inflate.findViewById(R.id.btnDownload);
            // The download and apply listeners take the same fragment, position and context, but
            // in a different argument order. That order selects a different TemplateClickListener
            // constructor for each button.
            button.setOnClickListener(new TemplateClickListener(this, i, context));
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
            Resources resources = getResources();
            alertDialogBuilder.setIcon(ResourcesCompat.getDrawable(resources, R.drawable.ic_download, null));
            alertDialogBuilder.setView(inflate);
            // Stored before the apply listener is set and the dialog is shown, so onDestroy can
            // dismiss it even while it is still open.
            this.dialog = alertDialogBuilder.create();
            ((Button) inflate.findViewById(R.id.btnApply)).setOnClickListener(new TemplateClickListener(this, context, i));
            Dialog dialog = this.dialog;
            if (dialog != null) {
                dialog.show();
            }
        }
        // The callback is set before show so the ad's full-screen events reach
        // InterstitialCallback. Both steps are skipped when AdHolder holds no ad.
        InterstitialAd interstitialAd = AdHolder.interstitialAd;
        if (interstitialAd != null) {
            interstitialAd.setFullScreenContentCallback(new InterstitialCallback());
        }
        InterstitialAd interstitialAd2 = AdHolder.interstitialAd;
        if (interstitialAd2 != null) {
            interstitialAd2.show(requireActivity());
        }
        getContext();
    }

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Inflated against the container so it gets layout parameters, but not attached, since
        // Fragment adds the returned view itself.
        View inflate = layoutInflater.inflate(R.layout.loaded_template, viewGroup, false);
        int i = R.id.clAdView;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.clAdView);
        if (linearLayout != null) {
            i = R.id.imgCancel;
            if (((ImageView) ViewBindings.findChildViewById(inflate, R.id.imgCancel)) != null) {
                i = R.id.llDownload;
                LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.llDownload);
                if (linearLayout2 != null) {
                    i = R.id.rvNumbers;
                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.rvNumbers);
                    if (recyclerView != null) {
                        this.binding = new LoadedTemplateBinding((ConstraintLayout) inflate, linearLayout, linearLayout2, recyclerView);
                        // The touch listener is given the same RecyclerView it is added to, along
                        // with this fragment as the click target.
                        recyclerView.setAdapter(this.adapter);
                        LoadedTemplateBinding loadedTemplateBinding = this.binding;
                        if (loadedTemplateBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((RecyclerView) loadedTemplateBinding.rvNumbers).setLayoutManager(new LinearLayoutManager(requireContext()));
                        LoadedTemplateBinding loadedTemplateBinding2 = this.binding;
                        if (loadedTemplateBinding2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        RecyclerView recyclerView2 = (RecyclerView) loadedTemplateBinding2.rvNumbers;
                        LoadedTemplateBinding loadedTemplateBinding3 = this.binding;
                        if (loadedTemplateBinding3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        RecyclerView recycler = (RecyclerView) loadedTemplateBinding3.rvNumbers;
                        Context requireContext = requireContext();
                        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                        recyclerView2.addOnItemTouchListener(new RecyclerTouchListener(requireContext, this, recycler));
                        ComponentActivity componentActivity = requireActivity();
                        Intrinsics.checkNotNullExpressionValue(componentActivity, "requireActivity()");
                        // Register the menu provider for as long as the view lifecycle lives
                        BindingEntry bindingEntry = new BindingEntry(0);
                        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
                        LifecycleHelper menuHostHelper = LifecycleHelper.menuHost(componentActivity);
                        Lifecycle lifecycle = viewLifecycleOwner.getLifecycle();
                        // providerContainers maps each key to the lifecycle and observer
                        // registered under it.
                        HashMap containers = (HashMap) menuHostHelper.providerContainers;
                        // Any entry already stored under an equal key is removed first and its
                        // observer is detached from its lifecycle. This keeps re-registration from
                        // leaving an earlier observer attached.
                        LifecycleObserverEntry lifecycleObserverEntry = (LifecycleObserverEntry) containers.remove(bindingEntry);
                        if (lifecycleObserverEntry != null) {
                            lifecycleObserverEntry.lifecycle.removeObserver(lifecycleObserverEntry.observer);
                            lifecycleObserverEntry.observer = null;
                        }
                        MenuStateObserver menuStateObserver = new MenuStateObserver(0, menuHostHelper, bindingEntry);
                        // The new entry pairs MenuStateObserver with the view lifecycle rather
                        // than the fragment's own lifecycle.
                        containers.put(bindingEntry, new LifecycleObserverEntry(lifecycle, menuStateObserver));
                        FragmentActivity fragmentActivity = requireActivity();
                        Intrinsics.checkNotNullExpressionValue(fragmentActivity, "requireActivity()");
                        Context requireContext2 = requireContext();
                        Intrinsics.checkNotNullExpressionValue(requireContext2, "requireContext()");
                        // DispatchRunnable receives the context, the activity and this fragment.
                        // It runs on its own thread, so its work does not block view creation, and
                        // it starts before the root view is returned.
                        DispatchRunnable loadTemplatesTask = new DispatchRunnable(requireContext2, fragmentActivity, this, 0);
                        new Thread(loadTemplatesTask).start();

                        LoadedTemplateBinding loadedTemplateBinding4 = this.binding;
                        if (loadedTemplateBinding4 != null) {
                            ConstraintLayout constraintLayout = (ConstraintLayout) loadedTemplateBinding4.root;
                            Intrinsics.checkNotNullExpressionValue(constraintLayout, "binding.root");
                            return constraintLayout;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
            }
        }
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onDestroy() {
        // Dismisses the last dialog before the fragment goes away. dialog stays null if no row was
        // ever tapped, and then this step is skipped.
        AlertDialog alertDialog = this.dialog;
        if (alertDialog != null) {
            alertDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public final void onResume() {
        // Requests an interstitial ad on every resume, then passes this fragment and its name to
        // prepareBundle.
        super.onResume();
        TemplateListFragment appUtils = new TemplateListFragment();
        Context requireContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        appUtils.requestInterstitial(requireContext, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        new TemplateListFragment();
        TemplateListFragment.prepareBundle(this, "LoadedTemplateFragment");
    }
}
