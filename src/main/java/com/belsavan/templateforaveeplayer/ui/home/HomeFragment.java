/*
 * Builds the home screen: a TabLayout above a ViewPager2 paged by HomePagerAdapter, linked the way
 * TabLayoutMediator links them. It registers a page-change callback that holds the TabLayout and
 * adds a tab listener that holds the pager. It then rebuilds one tab per adapter page, titling tab
 * 0 with the forYou string and each later tab with the templates string. This pager setup needs a
 * host activity; without one the unlinked layout is returned. Each resume reports the screen to
 * prepareBundle and increments a counter in TemplateViewModel, posting the new value to its
 * holder.
 */
package com.belsavan.templateforaveeplayer.ui.home;

import lifecyclehelpers.LifecycleHelper;

import app.homeads.TemplateListFragment;
import app.homeads.HomePagerAdapter;
import app.homeads.ViewModelSupplier;

import kotlin.reflect.KClass;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.belsavan.templateforaveeplayer.R;
import kotlin.jvm.JvmClassMappingKt;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.tabs.TabLayout;

import com.google.android.material.tabs.TabLayout.Tab;
import com.google.android.material.tabs.TabLayout.TabView;
import tabs.PageChangeListener;
import tabs.PagerListener;
import tabs.SelectedListeners;
import tabs.TabList;

import java.util.ArrayList;

import extras.ViewModelExtras;

import pagerbindings.HomeBinding;

import app.preview.TemplateFragmentBase;
import app.preview.TemplateViewModel;

public final class HomeFragment extends TemplateFragmentBase {
    /**
     * Assigned in onCreateView and read back there with null checks that throw an
     * uninitialized-property exception.
     */
    public HomeBinding binding;

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View inflate = layoutInflater.inflate(R.layout.home, viewGroup, false);
        int i = R.id.tabLayout;
        TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(inflate, R.id.tabLayout);
        if (tabLayout != null) {
            i = R.id.viewPager;
            ViewPager2 viewPager2 = (ViewPager2) ViewBindings.findChildViewById(inflate, R.id.viewPager);
            if (viewPager2 != null) {
                this.binding = new HomeBinding((ConstraintLayout) inflate, tabLayout, viewPager2, 13);
                // Lets the pager save and restore its state with the view hierarchy.
                viewPager2.setSaveEnabled(true);
                FragmentActivity activity = getActivity();
                // The adapter needs the host activity. When getActivity() returns null, all pager
                // and tab setup is skipped and only the root is returned.
                if (activity != null) {
                    HomeBinding homeBinding = this.binding;
                    if (homeBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    HomePagerAdapter homePagerAdapter = new HomePagerAdapter(activity);
                    ((ViewPager2) homeBinding.viewPager).setAdapter(homePagerAdapter);
                    HomeBinding homeBinding2 = this.binding;
                    if (homeBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Link the tabs with the pager pages, as TabLayoutMediator.attach() does
                    TabLayout tabLayout2 = (TabLayout) homeBinding2.tabLayout;
                    ViewPager2 viewPager22 = (ViewPager2) homeBinding2.viewPager;
                    RecyclerView.Adapter adapter = viewPager22.getAdapter();
                    // The tab count comes from the adapter, so it must be set first; the
                    // setAdapter call above guarantees this here.
                    if (adapter == null) {
                        throw new IllegalStateException("TabLayoutMediator attached before ViewPager2 has an adapter");
                    }
                    PageChangeListener pageChangeListener = new PageChangeListener(tabLayout2);
                    viewPager22.registerOnPageChangeCallback(pageChangeListener);
                    PagerListener pagerListener = new PagerListener(viewPager22);
                    ArrayList selectedListeners = new SelectedListeners(tabLayout2);
                    if (!selectedListeners.contains(pagerListener)) {
                        selectedListeners.add(pagerListener);
                    }
                    // Old tabs are cleared before one tab per page is rebuilt, so running this
                    // setup again leaves no stale tabs.
                    tabLayout2.removeAllTabs();
                    if (adapter != null) {
                        // One tab per pager item. With 3 items, the titles are forYou, templates,
                        // templates.
                        int itemCount = adapter.getItemCount();
                        int i2 = 0;
                        while (i2 < itemCount) {
                            ArrayList tabs = new TabList(tabLayout2);
                            Tab tabE = tabLayout2.newTab();
                            if (i2 == 0) {
                                String tabTitle = getString(R.string.forYou);
                                // TextUtils.isEmpty(null) is true, so the content description is
                                // set whenever the title is not empty.
                                if (TextUtils.isEmpty(null) && !TextUtils.isEmpty(tabTitle)) {
                                    tabE.view.setContentDescription(tabTitle);
                                }
                                tabE.setText(tabTitle);
                                TabView tabView = tabE.view;
                                if (tabView != null) {
                                    tabView.invalidate();
                                }
                            } else {
                                String tabTitle2 = getString(R.string.templates);
                                if (TextUtils.isEmpty(null) && !TextUtils.isEmpty(tabTitle2)) {
                                    tabE.view.setContentDescription(tabTitle2);
                                }
                                tabE.setText(tabTitle2);
                                TabView tabView2 = tabE.view;
                                if (tabView2 != null) {
                                    tabView2.invalidate();
                                }
                            }
                            // Append the tab without selecting it
                            int position = tabs.size();
                            // A tab created by another TabLayout cannot be added here.
                            if (tabE.parent != tabLayout2) {
                                throw new IllegalArgumentException("Tab belongs to a different TabLayout.");
                            }
                            tabs.add(position, tabE);
                            int count = tabs.size();
                            position++;
                            int newIndicatorPosition = -1;
                            for (; position < count; position++) {
                                if (((Tab) tabs.get(position)).getPosition() == tabLayout2.getSelectedTabPosition()) {
                                    newIndicatorPosition = position;
                                }
                            }
                            TabView tabView3 = tabE.view;
                            // New tabs start neither selected nor activated. Selection is settled
                            // once, after the loop.
                            tabView3.setSelected(false);
                            tabView3.setActivated(false);
                            // -2 and -1 are WRAP_CONTENT and MATCH_PARENT.
                            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-2, -1);
                            // Mode 1 with gravity 0 is TabLayout's fixed mode with fill gravity,
                            // where each tab gets width 0 and weight 1 so tabs share the width
                            // equally. Otherwise each tab wraps its content.
                            if (tabLayout2.getTabMode() == 1 && tabLayout2.getTabGravity() == 0) {
                                params.width = 0;
                                params.weight = 1.0f;
                            } else {
                                params.width = -2;
                                params.weight = 0.0f;
                            }
                            tabView3.setLayoutParams(params);
                            i2++;
                        }
                        if (itemCount > 0) {
                            int tabCount = tabLayout2.getTabCount() - 1;
                            // Clamps the pager's current page to the last tab index; for example,
                            // page 4 with 2 tabs gives tab 1. The tab is selected only if it
                            // differs from the current selection.
                            int min = Math.min(viewPager22.getCurrentItem(), tabCount);
                            if (min != tabLayout2.getSelectedTabPosition()) {
                                tabLayout2.selectTab(min >= 0 && min < tabLayout2.getTabCount() ? tabLayout2.getTabAt(min) : null, true);
                            }
                        }
                    }
                    // Moves the tab strip to the pager's page with no offset, updating both the
                    // selected text and the indicator position.
                    tabLayout2.setScrollPosition(viewPager22.getCurrentItem(), 0.0f, true, true);
                }
                HomeBinding homeBinding3 = this.binding;
                if (homeBinding3 != null) {
                    // Returned whether or not the pager was set up.
                    ConstraintLayout constraintLayout = (ConstraintLayout) homeBinding3.root;
                    Intrinsics.checkNotNullExpressionValue(constraintLayout, "binding.root");
                    return constraintLayout;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onResume() {
        // Calls the superclass first, then reports this screen to prepareBundle by name on every
        // resume.
        super.onResume();
        new TemplateListFragment();
        TemplateListFragment.prepareBundle(this, "HomeFragment");
        // Count the screen visits in the shared view model
        KClass kClass = Reflection.getOrCreateKotlinClass(TemplateViewModel.class);
        ViewModelSupplier storeSupplier = new ViewModelSupplier(this, 0);
        ViewModelSupplier extrasSupplier = new ViewModelSupplier(this, 1);
        // The three suppliers, chosen by 0, 1 and 2, give the store, the creation extras and the
        // factory. The factory is obtained first, then the store, then the extras.
        ViewModelProvider.Factory factory = (ViewModelProvider.Factory) new ViewModelSupplier(this, 2).invoke();
        ViewModelStore store = (ViewModelStore) storeSupplier.invoke();
        // Gets the TemplateViewModel for its Java class from that store, factory and extras.
        TemplateViewModel viewModel = (TemplateViewModel) new LifecycleHelper(store, factory, (ViewModelExtras) extrasSupplier.invoke()).getViewModel(JvmClassMappingKt.getJavaClass(kClass));
        // position is incremented before it is read, so each resume adds one; a position of 4
        // becomes 5, and 5 is set on holder.
        Integer count = ++viewModel.position;
        viewModel.holder.setValue(count);
    }
}
