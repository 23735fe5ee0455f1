package com.belsavan.templateforaveeplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;

import static com.belsavan.templateforaveeplayer.Waits.waitFor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Taps a template row on the home list, then downloads the template from its preview. */
@RunWith(RobolectricTestRunner.class)
public class TemplatePreViewTest {

    @Test
    public void tappingARowOpensItsPreviewAndDownloadGetsAndOpensTheTemplate() throws InterruptedException {
        try (ActivityController<NavigationMainActivty> main = Robolectric.buildActivity(NavigationMainActivty.class).setup()) {
            waitFor(() -> {
                RecyclerView l = main.get().findViewById(R.id.template_list);
                return l != null && l.getAdapter() != null && l.getAdapter().getItemCount() > 0;
            });
            RecyclerView list = main.get().findViewById(R.id.template_list);
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
            View row = list.getChildAt(0);
            String name = ((TextView) row.findViewById(R.id.textView1)).getText().toString();
            float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
            long t = SystemClock.uptimeMillis();
            list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
            waitFor(() -> shadowOf(main.get()).peekNextStartedActivity() != null);
            Intent preview = shadowOf(main.get()).getNextStartedActivity();
            assertNotNull(preview);
            assertEquals(TemplatePreView.class.getName(), preview.getComponent().getClassName());

            try (ActivityController<TemplatePreView> pv = Robolectric.buildActivity(TemplatePreView.class, preview).setup()) {
                TemplatePreView activity = pv.get();
                assertEquals(name, ((TextView) activity.findViewById(R.id.title_text)).getText().toString());
                File viz = new File(activity.getFilesDir(), name + ".viz");
                activity.findViewById(R.id.action_button).performClick();
                waitFor(viz::exists);
                assertTrue(viz.exists() && viz.length() > 16);
                // On completion the template is decrypted into the cache and offered to the player app.
                File opened = new File(activity.getCacheDir(), name + ".viz");
                waitFor(() -> opened.exists() && shadowOf(activity).peekNextStartedActivity() != null);
                assertTrue(opened.length() > 0);
                assertEquals(Intent.ACTION_CHOOSER, shadowOf(activity).getNextStartedActivity().getAction());
            }
        }
    }
}
