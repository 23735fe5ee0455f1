package app.preview;

import com.belsavan.templateforaveeplayer.TemplatePreView;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

public final class RewardEarnedListener implements OnUserEarnedRewardListener {
    public final TemplatePreView view;

    public RewardEarnedListener(TemplatePreView templatePreView) {
        this.view = templatePreView;
    }

    @Override
    public void onUserEarnedReward(RewardItem rewardItem) {
        int ignored = TemplatePreView.defaultZero;
        TemplatePreView preview = this.view;
        P5.h.e(preview, "this$0");
        P5.h.e(rewardItem, "it");
        // Earning a reward sets isCancelled to true. The reward item's type and amount are not
        // read.
        preview.isCancelled = true;
    }
}
