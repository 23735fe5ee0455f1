/*
 * Runs the main screen. onCreate launches a start-up coroutine, installs a splash screen, asks for
 * consent status and starts ad SDKs when stored consent allows ads. It then enables analytics,
 * inflates the layout, binds the bottom bar to the NavController and launches a cache-cleanup
 * coroutine, all inside one catch that logs failures as an analytics event. The device country
 * decides between the AppLovin and Google ad SDKs through AdHolder.useAppLovin, and initializeAds
 * starts the chosen SDK at most once per activity instance. Up navigation either relaunches the
 * task at a parent graph, rebuilds a deep-link back stack or pops the current destination, and
 * otherwise falls back to the base class.
 */
package com.belsavan.templateforaveeplayer;

import navui.NavigationUI;

import kotlin.Pair;

import collections.CoroutineUtilsKt;
import kotlin.collections.CollectionsKt;
import kotlin.sequences.SequencesKt;

import ads.AdHolder;


import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;


import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import app.preview.AdsInitListener;
import app.preview.BaseActivity;
import app.preview.CacheCleanupCoroutine;
import app.preview.StartupCoroutine;

import callbacks.ConsentSuccessListener;

import com.applovin.sdk.AppLovinMediationProvider;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkInitializationConfiguration;
import com.google.android.gms.ads.MobileAds;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;
import com.google.firebase.analytics.FirebaseAnalytics;

import compat.SplashScreenCompat;

import errors.ConsentFailureListener;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import deeplink.DeepLinkRequest;

import navbuilder.NavDeepLinkBuilder;

import navigation.NavController;
import navigation.NavDestination;
import navigation.NavGraph;
import navigation.NavViewFunctions;
import navigation.RouteMatch;
import navigation.TemplateInfo;

import navhost.Navigation;

import splash.SplashScreenApi31;

import app.homeads.TemplateListFragment;

public final class NavigationMainActivty extends BaseActivity {

    /**
     * Built in onCreate from the tab ids, and onSupportNavigateUp requires it to be non-null.
     */
    public navconfig.BottomNavFilter bottomNavFilter;

    /**
     * Null until onCreate fetches it from UserMessagingPlatform.
     */
    public ConsentInformation consentInformation;

    public static final int $stable = 0;

    /** State value the ad and consent callbacks start from. */
    public static final int INITIAL_STATE = 0;

    /**
     * Per-instance guard for initializeAds; once it is true it is never reset, so only a new
     * activity instance starts from false again.
     */
    private final AtomicBoolean isAdsInitialized = new AtomicBoolean(false);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Any exception in set-up is printed and logged as an analytics event, so the failing step
        // skips the rest of onCreate instead of crashing the activity.
        try {
            super.onCreate(savedInstanceState);
            // Takes the JVM default locale's country, which can differ from the resource
            // configuration country read further down.
            AdHolder.country = Locale.getDefault().getCountry();
            // Launched in a new scope on the main dispatcher; launch only queues the coroutine
            // there, so it starts after the current main-thread work such as this onCreate.
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new StartupCoroutine(this, (Continuation) null));

            // Kept only to post ad set-up onto the UI message queue below.
            View decorView = getWindow().getDecorView();
            (Build.VERSION.SDK_INT >= 31 ? new SplashScreenApi31(this) : new SplashScreenCompat(this, 9)).install();
            // The consent request marks the user as not under the age of consent.
            ConsentRequestParameters params2 = new ConsentRequestParameters.Builder().setTagForUnderAgeOfConsent(false).build();
            this.consentInformation = UserMessagingPlatform.getConsentInformation(this);
            if (consentInformation != null) {
                // The update runs asynchronously and its listeners fire later, so canRequestAds
                // below reflects only consent already stored from earlier sessions.
                consentInformation.requestConsentInfoUpdate(this, params2, new ConsentSuccessListener(this, 7), new ConsentFailureListener(29));
            }

            if (consentInformation != null) {
                ConsentInformation information = this.consentInformation;
                Intrinsics.checkNotNull(information);

                if (information.canRequestAds()) {
                    // Posted, so it runs once onCreate has made the AppLovin choice below.
                    decorView.post(this::initializeAds);
                }
            }

            FirebaseAnalytics.getInstance(this).setAnalyticsCollectionEnabled(true);

            databinding.ActivityNavigationBinding binding = databinding.ActivityNavigationBinding.inflate(getLayoutInflater());

            // Reads the app resource configuration: the first locale of the list on API 24 and
            // later, the single legacy locale before that.
            String countryCode;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                countryCode = getApplicationContext().getResources().getConfiguration().getLocales().get(0).getCountry();
            } else {
                countryCode = getApplicationContext().getResources().getConfiguration().locale.getCountry();
            }
            // Only RU switches AppLovin on, and nothing here sets the flag to false, so any other
            // country keeps AdHolder's existing value.
            if (countryCode.equalsIgnoreCase("RU")) {
                AdHolder.useAppLovin = true;
            }

            setContentView((LinearLayout) binding.root);

            BottomNavigationView bottomNav = (BottomNavigationView) binding.bottomNav;

            // Tab ids handed to BottomNavFilter; collecting them in a set drops any duplicates.
            int[] includeIds = new int[]{
                    R.id.nav_library,
                    R.id.nav_home,
                    R.id.nav_profile
            };

            Set<Integer> ids = new HashSet<>();
            for (int id : includeIds) {
                ids.add(id);
            }

            this.bottomNavFilter = new navconfig.BottomNavFilter(ids);

            // If the host fragment or its controller is missing, the bottom bar is left unbound
            // instead of failing.
            Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
            NavController navController = fragment != null ? Navigation.findNavController(fragment) : null;
            if (navController != null) {
                NavigationUI.setupWithNavController(bottomNav, navController);
            }

            // Launched like the start-up coroutine, in a new main-dispatcher scope, after the
            // layout and navigation are in place.
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CacheCleanupCoroutine(this, (Continuation) null));

        } catch (Exception e) {
            e.printStackTrace();
            FirebaseAnalytics.getInstance(this).logEvent("NavigationMainActivity", CoroutineUtilsKt.bundleOf(new Pair("oncreate Crash", e.getMessage())));
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Each resume creates a new TemplateListFragment and asks it for an interstitial, passing
        // this activity.
        TemplateListFragment fragment = new TemplateListFragment();
        fragment.requestInterstitial(this, "YOUR_AD_UNIT_ID");
    }

    @Override
    public final boolean onSupportNavigateUp() {
        View view;
        // Both branches throw IllegalArgumentException when the nav host view is absent; API 28
        // and later uses the platform check.
        if (Build.VERSION.SDK_INT >= 28) {
            view = androidx.core.app.ActivityCompat.requireViewById(this, R.id.nav_host_fragment);
        } else {
            View v = findViewById(R.id.nav_host_fragment);
            if (v == null) {
                throw new IllegalArgumentException("ID does not reference a View inside this Activity");
            }
            view = v;
        }
        Intrinsics.checkNotNullExpressionValue(view, "requireViewById<View>(activity, viewId)");
        // Starts a sequence at the host view, steps it with NavViewFunctions.PARENT, maps each
        // step through FIND_CONTROLLER, drops nulls and keeps the first controller found.
        Iterator controllers = SequencesKt.mapNotNull(SequencesKt.generateSequence(view, NavViewFunctions.PARENT), NavViewFunctions.FIND_CONTROLLER).iterator();
        NavController navController = (NavController) (!controllers.hasNext() ? null : controllers.next());
        if (navController == null) {
            throw new IllegalStateException("Activity " + this + " does not have a NavController set on " + R.id.nav_host_fragment);
        }
        // Fails if onCreate threw before building the filter.
        Intrinsics.checkNotNull(bottomNavFilter);
        {
            NavDestination destination = navController.getCurrentDestination();
            // With a single back-stack entry there is nothing to pop, so up relaunches instead:
            // one branch runs when the intent has no deep-link ids, the other when it has them.
            if (navController.getBackStackCount() == 1) {
                Activity currentActivity = navController.activity;
                Intent intent;
                Bundle extras;
                if (currentActivity != null && (intent = currentActivity.getIntent()) != null) {
                    extras = intent.getExtras();
                } else {
                    extras = null;
                }
                if ((extras != null ? extras.getIntArray("android-support-nav:controller:deepLinkIds") : null) == null) {
                    NavDestination currentDest = navController.getCurrentDestination();
                    Intrinsics.checkNotNull(currentDest);
                    int destId = currentDest.id;
                    // Relaunch at the first parent graph whose start destination is not the current one
                    for (NavGraph parent = currentDest.parent; parent != null; parent = parent.parent) {
                        // Example: if current destination 5 is the start of graph 10, destId
                        // becomes 10 and graph 20 is checked next; if graph 20 starts at 7, the
                        // task is relaunched at 20. If every ancestor starts at its child, the
                        // loop ends and falls through to super.
                        if (parent.startDestinationId != destId) {
                            Bundle bundle = new Bundle();
                            // When the launching intent has a data URI, it is forwarded, and any
                            // arguments matched from it, with the destination defaults added, join
                            // the relaunch extras.
                            if (currentActivity != null && currentActivity.getIntent() != null && currentActivity.getIntent().getData() != null) {
                                bundle.putParcelable("android-support-nav:controller:deepLinkIntent", currentActivity.getIntent());
                                NavGraph graph = navController.navGraph;
                                Intrinsics.checkNotNull(graph);
                                Intent activityIntent = currentActivity.getIntent();
                                Intrinsics.checkNotNullExpressionValue(activityIntent, "activity!!.intent");
                                RouteMatch match = graph.matchDeepLink(new DeepLinkRequest(activityIntent));
                                if ((match != null ? match.matchingArgs : null) != null) {
                                    bundle.putAll(match.destination.addInDefaultArgs(match.matchingArgs));
                                }
                            }
                            NavDeepLinkBuilder builder = new NavDeepLinkBuilder(navController);
                            int parentId = parent.id;
                            ArrayList destinations = (ArrayList) builder.destinations;
                            // Clearing first makes the parent graph the only destination in the
                            // new stack.
                            destinations.clear();
                            destinations.add(new TemplateInfo(parentId, null));
                            if (builder.graph != null) {
                                builder.verifyDestinations();
                            }
                            ((Intent) builder.intent).putExtra("android-support-nav:controller:deepLinkExtras", bundle);
                            // A new activity stack is started and this one is finished, so
                            // returning true reports that up was consumed.
                            builder.createTaskStackBuilder().startActivities();
                            if (currentActivity != null) {
                                currentActivity.finish();
                            }
                            return true;
                        }
                        destId = parent.id;
                    }
                } else if (navController.deepLinkHandled) {
                    List popParentIds, args;
                    Intrinsics.checkNotNull(currentActivity);
                    Intent currentIntent = currentActivity.getIntent();
                    Bundle currentExtras = currentIntent.getExtras();
                    Intrinsics.checkNotNull(currentExtras);
                    int[] deepLinkIds = currentExtras.getIntArray("android-support-nav:controller:deepLinkIds");
                    Intrinsics.checkNotNull(deepLinkIds);
                    List destIds = new ArrayList(deepLinkIds.length);
                    for (int destinationId : deepLinkIds) {
                        destIds.add(Integer.valueOf(destinationId));
                    }

                    popParentIds = destIds;
                    args = currentExtras.getParcelableArrayList("android-support-nav:controller:deepLinkArgs");
                    int firstDestId = ((Number) CollectionsKt.first(destIds)).intValue();
                    Bundle firstArgs = args != null ? (Bundle) CollectionsKt.first(args) : null;
                    boolean finished = false;
                    if (!destIds.isEmpty()) {
                        NavDestination graph = NavController.findDestination(navController.getGraph(), firstDestId);
                        // A graph id is replaced by its start destination's id before it is
                        // compared with the current destination.
                        if (graph instanceof NavGraph) {
                            firstDestId = NavGraph.START_ID;
                            firstDestId = Navigation.findStartDestination((NavGraph) graph).id;
                        }
                        NavDestination newDest = navController.getCurrentDestination();
                        // The stack is rebuilt only when the current destination equals that first
                        // target; otherwise finished stays false and handling falls to super.
                        if (newDest != null && firstDestId == newDest.id) {
                            int flags = 0;
                            NavDeepLinkBuilder builder = new NavDeepLinkBuilder(navController);
                            // The launching intent goes in under the deep-link-intent key, and any
                            // extras from an earlier deep link are merged over it.
                            Bundle bundle2 = CoroutineUtilsKt.bundleOf(new Pair("android-support-nav:controller:deepLinkIntent", currentIntent));
                            Bundle globalArgs = currentExtras.getBundle("android-support-nav:controller:deepLinkExtras");
                            if (globalArgs != null) {
                                bundle2.putAll(globalArgs);
                            }

                            ((Intent) builder.intent).putExtra("android-support-nav:controller:deepLinkExtras", bundle2);
                            // Each id is paired with the args Bundle at the same index: ids [3, 8]
                            // with args [a, b] give destinations (3, a) then (8, b), and null args
                            // give each destination a null Bundle.
                            Iterator iterator = popParentIds.iterator();

                            while (iterator.hasNext()) {
                                int id = ((Number) iterator.next()).intValue();
                                // flags is the running index and can only turn negative through
                                // int overflow, which throwIndexOverflow reports.
                                if (flags < 0) {
                                    CoroutineUtilsKt.throwIndexOverflow();
                                    throw null;
                                }
                                Bundle bundle = args != null ? (Bundle) args.get(flags) : null;
                                ++flags;
                                ((ArrayList) builder.destinations).add(new TemplateInfo(id, bundle));
                                if (builder.graph != null) {
                                    builder.verifyDestinations();
                                }
                            }

                            builder.createTaskStackBuilder().startActivities();
                            currentActivity.finish();
                            finished = true;
                        }
                    }

                    if (finished) {
                        return true;
                    }
                }
            } else if (!navController.backQueue.isEmpty()) {
                NavDestination tempDest = navController.getCurrentDestination();
                Intrinsics.checkNotNull(tempDest);
                int tempDestinationId = tempDest.id;
                // Pops the current destination inclusively, then navigates up; true is returned
                // only when both steps succeed.
                if (navController.popBackStack(tempDestinationId, true, false) && navController.navigateUp()) {
                    return true;
                }
            }
        }

        // Every case not handled above, including a failed pop or an unmatched deep link, returns
        // the base class result.
        if (!super.onSupportNavigateUp()) {
            return false;
        }
        return true;
    }

    public final void initializeAds() {
        // The SDKs are started once per activity, whichever path (stored consent, consent form,
        // start-up coroutine) gets here first.
        if (isAdsInitialized.getAndSet(true)) {
            return;
        }
        // Exactly one SDK is started: AppLovin with MAX mediation when the flag is set, Google
        // Mobile Ads otherwise.
        if (AdHolder.useAppLovin) {
            try {
                AppLovinSdkInitializationConfiguration initConfig = AppLovinSdkInitializationConfiguration.builder("YOUR_APPLOVIN_SDK_KEY", this).setMediationProvider(AppLovinMediationProvider.MAX).build();
                AppLovinSdk.getInstance(this).initialize(initConfig, new AdsInitListener());
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            MobileAds.initialize(this);
        }
    }

}
