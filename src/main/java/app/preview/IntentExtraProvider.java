/*
 * Supplies a value read from the preview activity's launching Intent: kind 0 gives the parcelable
 * "data" extra as TemplateData, and any other kind gives the "url" string extra.
 */
package app.preview;

import com.belsavan.templateforaveeplayer.TemplatePreView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class IntentExtraProvider extends Lambda implements Function0 {
    public final int kind;
    public final TemplatePreView activity;

    public IntentExtraProvider(TemplatePreView templatePreView, int i) {
        super(0);
        this.kind = i;
        this.activity = templatePreView;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return (TemplateData) activity.getIntent().getParcelableExtra("data");
            default:
                {
                    String stringExtra = activity.getIntent().getStringExtra("url");
                    // A missing "url" extra makes checkNotNull throw NullPointerException, while a
                    // missing "data" extra just returns null.
                    Intrinsics.checkNotNull(stringExtra);
                    return stringExtra;
                }
        }
    }
}
