/*
 * Shows a two-column grid of portrait templates and switches between its loading and retry states.
 * onCreateView binds the layout's views and sets up the grid. It attaches the adapter, a touch
 * listener that reports taps to onItemClick, and a scroll listener, then calls fetchPortraits.
 * fetchPortraits shows the loading layout, hides the retry button and passes the URL from
 * TemplateListFragment.buildUrl to DecodeActivity.loadData. onReset reverses that visibility.
 * onPathSet hands its data to a TaskRunner on a new thread, and onResume prepares the
 * "PortraitTemp" bundle and adds a menu provider.
 */
package app.homeads;

import app.tasks.TaskRunner;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import java.util.ArrayList;

import P5.h;
import databinding.FragmentPortraitBinding;
import androidx.viewbinding.ViewBindings;
import app.preview.DecodeActivity;
import app.preview.OnItemClickListener;
import app.preview.RecyclerTouchListener;
import app.preview.TemplateCallback;
import app.preview.TemplateData;
import app.preview.TemplateFragmentBase;
import templates.LifecycleKey;

public final class PortraitFragment extends TemplateFragmentBase implements OnItemClickListener, TemplateCallback {

    @Override
    public final void onPathSet(String data) {
        h.e(data, "data");
        // Each call starts its own thread, so repeated calls run their tasks in parallel rather
        // than in turn.
        Thread thread = new Thread(new TaskRunner(6, this, data));
        thread.start();
    }

    @Override
    public void onItemClick(int position, View itemImageView) {
        Context context = this.getContext();
        // A tap is ignored unless the fragment still has both a context and an activity, as
        // happens after it is detached.
        if (context != null) {
            FragmentActivity activity = this.getActivity();
            if (activity != null) {

                TemplateListFragment f = (new TemplateListFragment());

                // The position from the touch listener indexes the adapter's shared list, so it
                // must be in range of what the grid currently shows.
                Object obj = this.adapter.items.get(position);
                h.d(obj, "portraitTemp[position]");
                TemplateData data = (TemplateData) obj;
                // card view of the clicked item
                View view = itemImageView.findViewById(2131362357);
                h.d(view, "itemImageView.findViewBy\u2026R.id.port_root_item_card)");
                f.showInterstitialAd(context, activity, data, view, null);
            }
        }
    }

    @Override
    public void onReset() {
        FragmentPortraitBinding binding =
                this.binding;
        // The binding is only set in onCreateView, so calling this before the view exists falls
        // through to the error path below.
        if (binding != null) {
            LinearLayout linearLayout = (LinearLayout) binding.loadingLayout;
            // 8 is View.GONE: the spinner area disappears and takes no space.
            linearLayout.setVisibility(8);
            binding = this.binding;
            if (binding != null) {

                MaterialButton materialButton = (MaterialButton) binding.retryButton;
                // 0 is View.VISIBLE, so the retry button appears once loading is abandoned.
                materialButton.setVisibility(0);
                return;
            }

            h.j("binding");
            throw null;
        }

        h.j("binding");
        throw null;
    }

    /**
     * Resets the screen to its loading state and starts a new fetch; it needs the view binding, so
     * it only works between onCreateView and view teardown.
     */
    public final void fetchPortraits() {
        FragmentPortraitBinding binding =
                this.binding;
        if (binding != null) {
            LinearLayout linearLayout = (LinearLayout) binding.loadingLayout;
            linearLayout.setVisibility(0);
            binding = this.binding;
            if (binding != null) {

                // A new listener replaces the previous one on every fetch, so the button never
                // holds more than one.
                ClickDispatcher clickListener = new ClickDispatcher(this, 0);
                MaterialButton materialButton = (MaterialButton) binding.retryButton;


                ((View) (materialButton)).setOnClickListener(clickListener);
                ((View) (materialButton)).setVisibility(8);


                DecodeActivity decodeActivity = new DecodeActivity(this);
                TemplateListFragment templateListFragment = (new TemplateListFragment());
                // requireContext throws if the fragment is detached, so this must run while
                // attached, as it does from onCreateView.
                Context context = this.requireContext();
                h.d(context, "requireContext()");
                String url = templateListFragment.buildUrl(context);
                decodeActivity.loadData(url, false);
                return;
            }

            h.j("binding");
            throw null;
        }
        h.j("binding");
        throw null;
    }

    /**
     * Created once with the fragment and reattached to each new RecyclerView, so loaded items
     * outlive a view rebuild.
     */
    public final PortraitAdapter adapter =
            new PortraitAdapter(new ArrayList());
    /**
     * Null until onCreateView succeeds; every access below checks it first.
     */
    public FragmentPortraitBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        h.e(inflater, "inflater");
        View view = inflater.inflate(2131558483, container, false);
        // look up each child view of the binding, remembering which one is missing
        int missingId = 2131362359;
        // missingId is updated before each lookup, so the error at the end names the first view
        // that was not found.
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, 2131362359);
        if (recyclerView != null) {
            missingId = 2131362360;
            LinearLayout loadingLayout = (LinearLayout) ViewBindings.findChildViewById(view, 2131362360);
            if (loadingLayout != null) {
                missingId = 2131362361;
                MaterialButton retryButton = (MaterialButton) ViewBindings.findChildViewById(view, 2131362361);
                if (retryButton != null) {
                    // The binding is only built once all three child views exist.
                    FragmentPortraitBinding binding = new FragmentPortraitBinding();
                    binding.root = (ConstraintLayout) view;
                    binding.recyclerView = recyclerView;
                    binding.loadingLayout = loadingLayout;
                    binding.retryButton = retryButton;
                    this.binding = binding;
                    this.getContext();
                    // Two columns per row.
                    GridLayoutManager gridLayoutManager = new GridLayoutManager(this.getContext(), 2);
                    binding = this.binding;
                    if (binding != null) {
                        ((RecyclerView) binding.recyclerView).setLayoutManager(gridLayoutManager);
                        binding = this.binding;
                        if (binding != null) {
                            ((RecyclerView) binding.recyclerView).setHasFixedSize(true);
                            binding = this.binding;
                            if (binding != null) {
                                ((RecyclerView) binding.recyclerView).setAdapter(this.adapter);
                                Context context = this.getContext();
                                // Taps are only wired up when a context is available, so a
                                // detached fragment gets a grid with no click handling.
                                if (context != null) {
                                    binding = this.binding;
                                    if (binding == null) {
                                        h.j("binding");
                                        throw null;
                                    }
                                    RecyclerView list = (RecyclerView) binding.recyclerView;
                                    RecyclerTouchListener touchListener = new RecyclerTouchListener(context, this, list);
                                    list.addOnItemTouchListener(touchListener);
                                }
                                binding = this.binding;
                                if (binding == null) {
                                    h.j("binding");
                                    throw null;
                                }
                                ((RecyclerView) binding.recyclerView).addOnScrollListener(new HomeScrollListener(this, 1));
                                // A fetch starts every time the view is created, including when it
                                // is rebuilt after coming back from the back stack.
                                this.fetchPortraits();
                                binding = this.binding;
                                if (binding != null) {
                                    ConstraintLayout root = (ConstraintLayout) binding.root;
                                    h.d(root, "binding.root");
                                    return root;
                                }

                                h.j("binding");
                                throw null;
                            }

                            h.j("binding");
                            throw null;
                        }

                        h.j("binding");
                        throw null;
                    }

                    h.j("binding");
                    throw null;
                }
            }
        }
        // The resource name of the missing ID makes the message readable instead of a bare number.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }


    @Override
    public void onResume() {
        super.onResume();
        new TemplateListFragment();
        TemplateListFragment.prepareBundle(this, "PortraitTemp");
        FragmentActivity activity = this.getActivity();
        if (activity != null) {
            // A new provider is added on every resume while an activity is attached.
            activity.addMenuProvider(new LifecycleKey(1));
        }
    }
}
