// Shows and hides a panel with fades: button2 runs the show animator, button1 the hide animator.
package controls;

import android.animation.ValueAnimator;
import android.view.View;

import com.belsavan.templateforaveeplayer.R;

import app.homeads.ClickDispatcher;

public class AnimatorController {
    public final View panel;
    /** Fades the panel in. */
    public final ValueAnimator primaryAnimator;
    /** Fades the panel out. */
    public final ValueAnimator secondaryAnimator;

    /** The buttons are looked up in root by R.id.button2 (show) and R.id.button1 (hide). */
    public AnimatorController(View panel, View root) {
        this.panel = panel;
        primaryAnimator = ValueAnimator.ofFloat(0f, 1f);
        secondaryAnimator = ValueAnimator.ofFloat(1f, 0f);
        ValueAnimator.AnimatorUpdateListener fade = animation -> {
            float alpha = (Float) animation.getAnimatedValue();
            panel.setAlpha(alpha);
            panel.setVisibility(alpha > 0f ? View.VISIBLE : View.GONE);
        };
        primaryAnimator.addUpdateListener(fade);
        secondaryAnimator.addUpdateListener(fade);
        ClickDispatcher listener = new ClickDispatcher(this, 10);
        View show = root.findViewById(R.id.button2);
        View hide = root.findViewById(R.id.button1);
        if (show != null) {
            show.setOnClickListener(listener);
        }
        if (hide != null) {
            hide.setOnClickListener(listener);
        }
    }

    /** Stops both animations where they are. */
    public void cancelAnimations() {
        primaryAnimator.cancel();
        secondaryAnimator.cancel();
    }
}
