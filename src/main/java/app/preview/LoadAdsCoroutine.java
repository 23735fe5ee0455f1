package app.preview;

import com.belsavan.templateforaveeplayer.NavigationMainActivty;

/**
 * Coroutine that calls initializeAds on the activity. d builds a fresh instance bound to the new
 * continuation, and f creates one through d and runs i.
 */
public final class LoadAdsCoroutine extends I5.i_2 implements O5.p_2 {
    public final NavigationMainActivty activity;

    public LoadAdsCoroutine(NavigationMainActivty activity, G5.d_2 continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final G5.d_2 d(G5.d_2 continuation, Object obj) {
        return new LoadAdsCoroutine(this.activity, continuation);
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        Y5.u_2 coroutineScope = (Y5.u_2) obj;
        return ((LoadAdsCoroutine) d((G5.d_2) obj2, coroutineScope)).i(D5.v_2.a);
    }

    @Override
    public final Object i(Object obj) {
        com.bumptech.glide.e_2.d0(obj);
        int state = NavigationMainActivty.INITIAL_STATE;
        this.activity.initializeAds();
        return D5.v_2.a;
    }
}
