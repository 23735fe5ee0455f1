/*
 * Shows a searchable list of templates and opens the chosen one in a preview screen. onCreateView
 * binds the layout, wires the RecyclerView, search field and search button, then starts the first
 * load through loadNativeAd. Each search-text change goes through restartLoad, which interrupts
 * the previous search thread kept in loadThread before starting another. Load failures call
 * onReset to hide the spinner and show the retry button. An item tap shows a Google or AppLovin
 * interstitial from the static AdHolder when one is available; otherwise it launches the preview
 * with a shared-element transition and requests a new interstitial. binding is only set in
 * onCreateView, so onReset and loadNativeAd must not run before it.
 */
package app.homeads;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.belsavan.templateforaveeplayer.R;
import com.belsavan.templateforaveeplayer.TemplatePreView;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.material.button.MaterialButton;

import java.util.ArrayList;

import ads.AdHolder;
import app.tasks.ActivityBinding;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlin.coroutines.EmptyCoroutineContext;
import listeners.ActivityLaunchListener;
import android.app.ActivityOptions;
import app.preview.DecodeActivity;
import app.preview.OnItemClickListener;
import app.preview.RecyclerTouchListener;
import app.preview.TemplateCallback;
import app.preview.TemplateData;
import app.preview.TemplateFragmentBase;
import app.preview.TemplateListAdapter;
import androidx.viewbinding.ViewBindings;
import tuples.SharedElement;

/**
 * A fragment representing a list of Items.
 */
public final class TemplateListFragment extends TemplateFragmentBase implements OnItemClickListener, TemplateCallback {

    /**
     * Both are assigned only after every required child view has been found in onCreateView.
     */
    public RecyclerView recyclerView; public ActivityBinding binding;
    /**
     * The same adapter instance is attached to the RecyclerView and indexed by onItemClick, and it
     * starts with an empty list.
     */
    public final TemplateListAdapter adapter = new TemplateListAdapter( new ArrayList<>() );
    /**
     * Last search thread started by restartLoad; threads started by onPathSet or onResume are
     * never stored here.
     */
    public Thread loadThread;


    public TemplateListFragment() {}

    /**
     * Interruption only asks the old thread to stop; it may keep running until it checks its
     * interrupt state. The new search thread starts right away in any case, and failures while
     * interrupting are swallowed.
     */
    public static final void restartLoad(TemplateListFragment fragment, String text) {
        Thread thread = fragment.loadThread;
        
        if (thread != null && thread.isAlive()) {
            try {
                Thread thread2 = fragment.loadThread;
                if (thread2 != null)
                    thread2.interrupt();

            } catch (Exception unused) {}
        } //.endIf
        // SearchTask kind 0 carries the typed text; the thread is stored before start so the next
        // call can interrupt it.
        Thread newThread = new Thread( new SearchTask(fragment, text, 0) );
        fragment.loadThread = newThread;
        newThread.start();
    }

    /**
     * Starts SearchTask kind 1 with the given path. Because that thread is not kept in loadThread,
     * later searches cannot interrupt it. If creating or starting it throws, the retry state is
     * shown.
     */
    @Override public void onPathSet(String data) {
        try {
            Thread task2 = new Thread( new SearchTask(this, data, 1) );
            task2.start();

        } catch (Exception e) {
            onReset();
        }
    }

    public static void prepareBundle(Fragment fragment, String data) {
        Context context = fragment.getContext();
        if (context != null) {
            new Bundle();
        }
    }

    /**
     * The layout is inflated without attaching to the container; the fragment framework adds the
     * returned root itself.
     */
    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

            View view = inflater.inflate(2131558481, container, false);
            // Each required child is looked up in turn; the id tried last is reported when one is missing.
            int missingId = 2131361984;
            if ((CardView) ViewBindings.findChildViewById(view, 2131361984) != null) {
                missingId = 2131362168;
                if ((ImageView) ViewBindings.findChildViewById(view, 2131362168) != null) {
                    missingId = 2131362188;
                    LinearLayout loadingLayout = (LinearLayout) ViewBindings.findChildViewById(view, 2131362188);
                    if (loadingLayout != null) {
                        missingId = 2131362189;
                        MaterialButton retryButton = (MaterialButton) ViewBindings.findChildViewById(view, 2131362189);
                        if (retryButton != null) {
                            missingId = 2131362190;
                            if ((MotionLayout) ViewBindings.findChildViewById(view, 2131362190) != null) {
                                missingId = 2131362214;
                                EditText searchText = (EditText) ViewBindings.findChildViewById(view, 2131362214);
                                if (searchText != null) {
                                    missingId = 2131362215;
                                    ImageButton searchButton = (ImageButton) ViewBindings.findChildViewById(view, 2131362215);
                                    if (searchButton != null) {
                                        missingId = 2131362374;
                                        RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(view, 2131362374);
                                        if (list != null) {
                                            missingId = 2131362401;
                                            if ((ConstraintLayout) ViewBindings.findChildViewById(view, 2131362401) != null) {
                                                // The inflated root itself is cast, so the layout's
                                                // top-level element must be a ConstraintLayout.
                                                ConstraintLayout root = (ConstraintLayout) view;
                                                this.binding = new ActivityBinding(root, loadingLayout, retryButton, searchText, searchButton, list);
                                                this.recyclerView = list;

                                                this.recyclerView.setHasFixedSize(true);
                                                // Orientation 1 is vertical and the list is not
                                                // reversed.
                                                this.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), 1, false));
                                                this.recyclerView.setAdapter(adapter);

                                                Context context = getContext();
                                                // Item taps reach onItemClick through this listener,
                                                // which is only added while a context is present.
                                                if (context != null)
                                                    this.recyclerView.addOnItemTouchListener( new RecyclerTouchListener(context, this, this.recyclerView) );

                                                this.recyclerView.addOnScrollListener(new HomeScrollListener(this, 0));

                                                // Must come after binding is assigned, because it
                                                // reads the loading layout and retry button from it.
                                                loadNativeAd();

                                                EditText searchField = (EditText) binding.searchField;
                                                // Kind 0 clears the field's text and removes its
                                                // trailing icon; it is handed to the touch listener
                                                // as the action for the field's drawable.
                                                SwitchLambda clearText = new SwitchLambda(searchField, 0);
                                                searchField.setOnTouchListener(new DrawableClickListener(clearText, searchField));
                                                // Every text change shows or hides the clear icon
                                                // and restarts the search with the new text, even
                                                // when the text is empty.
                                                searchField.addTextChangedListener(new SearchTextWatcher(this, searchField));
                                                ((ImageButton) binding.searchButton).setOnClickListener(new ClickHandler(this, 0));

                                                return (ConstraintLayout) binding.root;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reports the resource name of the first child the nested lookups failed to find.
            String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
            throw new NullPointerException(message);
    } //.onCreateView.

    @Override public void onResume() {
        super.onResume();
        // Each resume starts a fresh ListTask thread; nothing keeps or stops earlier ones.
        new Thread(new ListTask(this, 0)).start();
    }

    @Override public void onReset() {
        ((LinearLayout) binding.loadingLayout).setVisibility(View.GONE);
        ((MaterialButton) binding.retryButton).setVisibility(View.VISIBLE);
    }

    /**
     * The preview URL is the list URL with every occurrence of suffixPrimary replaced, including
     * any that appear inside the base string.
     */
    public Intent buildPreviewIntent(Context context, TemplateData data) {
        return new Intent(context, TemplatePreView.class)
            .putExtra("data", data)
            .putExtra("url", buildUrl(context).replace(this.suffixPrimary, this.suffixSecondary));
    }

    /**
     * Shows the loading indicator, hides the retry button and starts loading the template list.
     */
    public void loadNativeAd() {
        ((LinearLayout) binding.loadingLayout).setVisibility(View.VISIBLE);
        // The retry button is wired to ClickHandler kind 1 and then hidden until onReset shows it
        // again.
        MaterialButton mButton = (MaterialButton) binding.retryButton;
        mButton.setOnClickListener(new ClickHandler(this, 1));
        mButton.setVisibility(View.GONE);

        DecodeActivity task = new DecodeActivity(this);
        Context context = requireContext();
        String url = buildUrl(context);
        // Despite the method's name, what is loaded here is the template data from the URL built
        // by buildUrl.
        task.loadData( url, true );
    }

    /**
     * Nothing happens when the fragment has no context or is detached from its activity.
     */
    @Override public void onItemClick(int position, View itemImageView) {
        Context context = getContext();
        if (context != null) {
            FragmentActivity hostActivity = getActivity();
            if (hostActivity != null) {
                Object item = adapter.visibleList.get( position );
                TemplateData data = (TemplateData) item;
                // Both views are looked up inside the tapped row; the title view is passed as the
                // preferred shared element.
                View cardImageView = itemImageView.findViewById(R.id.imageView_card);
                View titleTextView = itemImageView.findViewById(R.id.text_view_card);

                showInterstitialAd(context, hostActivity, data, cardImageView, titleTextView);
            }
        }
    }

    public void requestInterstitial(Context context, String unitId) {
        // Runs on the default dispatcher in a new scope whose job is not kept, so the request is
        // not cancelled when the fragment goes away.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ShowInterstitialCoroutine(this, context, unitId, null));
    }

    /**
     * <p>
     * This method shows an interstitial ad if one is loaded.
     * Otherwise it navigates the user towards {@link TemplatePreView} with
     * a shared element transition and requests a new interstitial ad.
     * </p>
     * @param context Application context UI resources,etc.
     * @param hostActivity The hosting {@link FragmentActivity} which shares
     * an element originated from {@link TemplateListFragment}
     * @param data The selected template
     * @param firstView Shared element used when there is no second view
     * @param secondView Preferred shared element, may be null
     */
    public void showInterstitialAd(Context context, FragmentActivity hostActivity, TemplateData data,
                                    View firstView, View secondView) {

        // A loaded Google interstitial is tried first; AppLovin is only considered when none is
        // held.
        InterstitialAd interstitialAd = AdHolder.interstitialAd;
        if (interstitialAd != null) {
            // Google interstitial ad
            interstitialAd.setFullScreenContentCallback(new InterstitialDismissCallback(context, this, data) );
            // The static field is read again and checked for null before show.
            interstitialAd = AdHolder.interstitialAd;
            if (interstitialAd != null)
                interstitialAd.show(hostActivity);
        } else {
            MaxInterstitialAd mMaxInterstitialAd = AdHolder.maxInterstitialAd;
            // The AppLovin ad is only used once isReady reports true; otherwise the code falls
            // through to direct navigation.
            if (mMaxInterstitialAd != null && mMaxInterstitialAd.isReady()) {
                // Applovin interstitial ad!
                Intent previewIntent = buildPreviewIntent(context, data);
                mMaxInterstitialAd = AdHolder.maxInterstitialAd;

                // The old listener is cleared before the new one, which carries the preview
                // intent, is set; then the ad is shown.
                if (mMaxInterstitialAd != null)
                    mMaxInterstitialAd.setListener(null);

                mMaxInterstitialAd = AdHolder.maxInterstitialAd;
                if (mMaxInterstitialAd != null)
                    mMaxInterstitialAd.setListener(new ActivityLaunchListener(previewIntent, false, context, 5));

                mMaxInterstitialAd = AdHolder.maxInterstitialAd;
                if (mMaxInterstitialAd != null)
                    mMaxInterstitialAd.showAd(hostActivity);
            } else {
                // No ads were available.
                Intent previewIntent = buildPreviewIntent(context, data);
                SharedElement[] elementArray = new SharedElement[1];
                // A non-null title view is shared under the name "t"; otherwise the card image is
                // shared under the name "i".
                SharedElement transitionElement = secondView == null ?
                    new SharedElement(firstView, "i") : new SharedElement(secondView, "t");
                elementArray[0] = transitionElement;
                SharedElement startTransition = elementArray[0];

                View sharedView = (View) startTransition.view;
                String transitionName = (String) startTransition.name;
                Pair pair = Pair.create(sharedView, transitionName);
                // The chosen view and name form the single pair for the scene transition, which is
                // passed to startActivity as the options bundle.
                ActivityOptions optionsCompat = ActivityOptions.makeSceneTransitionAnimation(hostActivity, pair);
                context.startActivity(previewIntent, optionsCompat.toBundle());

                // After navigating without an ad, a new interstitial is requested in the
                // background.
                requestInterstitial(context, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
            }
        }
    }

    // Base address followed by the sub domain and the two path segments.
    public String buildUrl(Context context) {
        String base = context.getString(2132017360);
        String jSubDomain = this.suffixPrimary;
        String separator = this.dotSeparator;
        // For example, base "A/", suffixPrimary "x", separator "." and keyWord "kw" with dirPrefix
        // "d" give "A/x.kw.d".
        return base + jSubDomain + separator + keyWord + separator + dirPrefix;
    }
}
