/*
 * Listener tied to one template preview that handles three callbacks. An earned ad reward sets the
 * preview's isCancelled flag. Download progress is shown as text and on the progress bar. A
 * cancelled download clears the preview's task reference.
 */
package app.preview;

import com.belsavan.templateforaveeplayer.TemplatePreView;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

public final class RewardEarnedListener implements OnUserEarnedRewardListener, downloader.OnProgressListener, downloader.OnCancelListener {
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
        preview.isCancelled = true;
    }

    /** Download progress (main thread): "12%" in the progress dialog and on its bar. */
    @Override
    public void onProgress(long currentBytes, long totalBytes) {
        TemplatePreView preview = this.view;
        if (totalBytes > 0) {
            // Example: 3,500,000 of 14,000,000 bytes gives 350,000,000 / 14,000,000 = 25.
            // Multiplying before dividing keeps integer precision, and long arithmetic keeps the
            // product from overflowing.
            int percent = (int) (currentBytes * 100 / totalBytes);
            preview.updateProgressText(percent + "%");
            android.widget.ProgressBar bar = preview.getProgressBar();
            if (bar != null) {
                bar.setProgress(percent);
            }
        } else {
            // With an unknown total (zero or negative), the text shows kilobytes read instead; for
            // example, 5,000 bytes shows "4 KB".
            preview.updateProgressText((currentBytes / 1024) + " KB");
        }
    }

    /** Download cancelled (main thread): the preview no longer holds a running download. */
    @Override
    public void onCancel() {
        this.view.downloadTask = null;
    }
}
