/*
 * Starts NavigationMainActivty and waits through Waits.waitFor until the template list's adapter
 * has items. It then measures and lays out the window's decor view at 1080 by 1920, so every view
 * has a size and a place in the window. print and draw walk the view tree in the same depth-first
 * order and skip any view that is not VISIBLE, together with its subtree. print writes the
 * non-empty texts, and draw paints boxes, colours and texts into an image that is written out as
 * PNG.
 */
package com.belsavan.templateforaveeplayer;

import static com.belsavan.templateforaveeplayer.Waits.waitFor;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;


import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The app's start under Robolectric as its host (build/start.sh runs it; the default test run
 * leaves it out): launches NavigationMainActivty, lets the home list load from the template
 * server, prints the texts the screen shows and saves target/screenshot.png. Robolectric's
 * default graphics draw nothing, so the host draws the screen itself: each visible view's box,
 * its plain background colour, and its text.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        try (ActivityController<NavigationMainActivty> controller = Robolectric.buildActivity(NavigationMainActivty.class).setup().visible()) {
            NavigationMainActivty activity = controller.get();
            RecyclerView list = activity.findViewById(R.id.template_list);
            // Polls until the list exists and its adapter reports at least one item; the null
            // checks cover the time before inflation and binding.
            waitFor(() -> list != null && list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
            View root = activity.getWindow().getDecorView();
            // Exact specs give a fixed 1080 by 1920 screen. getLocationInWindow and getWidth,
            // which draw relies on, are only meaningful after this pass.
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 1920);
            System.out.println("Screen of " + activity.getClass().getSimpleName() + ":");
            print(root);
            // Set before the first AWT image is created, so painting needs no display.
            System.setProperty("java.awt.headless", "true");
            BufferedImage image = new BufferedImage(1080, 1920, BufferedImage.TYPE_INT_RGB);
            Graphics2D graphics = image.createGraphics();
            graphics.setColor(Color.WHITE);
            // White underlay, because views without a ColorDrawable background paint no fill of
            // their own.
            graphics.fillRect(0, 0, 1080, 1920);
            draw(root, graphics);
            File shot = new File("target/screenshot.png");
            ImageIO.write(image, "png", shot);
            System.out.println("Screenshot: " + shot.getAbsolutePath());
        }
    }

    /**
     * Parents paint before their children, so a child's fill covers its parent's. A GONE or
     * INVISIBLE view hides its whole subtree.
     */
    private static void draw(View view, Graphics2D graphics) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        int[] at = new int[2];
        view.getLocationInWindow(at);
        if (view.getBackground() instanceof ColorDrawable) {
            // The Android colour int is ARGB, and passing true keeps its alpha.
            graphics.setColor(new Color(((ColorDrawable) view.getBackground()).getColor(), true));
            graphics.fillRect(at[0], at[1], view.getWidth(), view.getHeight());
        }
        graphics.setColor(Color.LIGHT_GRAY);
        // Width and height minus one keep the outline inside the view's own box.
        graphics.drawRect(at[0], at[1], view.getWidth() - 1, view.getHeight() - 1);
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            TextView text = (TextView) view;
            graphics.setColor(new Color(text.getCurrentTextColor(), true));
            graphics.setFont(new Font(Font.SANS_SERIF, Font.PLAIN, Math.round(text.getTextSize())));
            // drawString's y is the baseline, which is estimated as top padding plus text size.
            // Example: a view at y 100 with padding 8 and size 42 gets its baseline at 150.
            graphics.drawString(text.getText().toString(), at[0] + text.getPaddingLeft(), at[1] + text.getPaddingTop() + Math.round(text.getTextSize()));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                draw(((ViewGroup) view).getChildAt(i), graphics);
            }
        }
    }

    /**
     * Prints every visible non-empty text, indented, in tree order.
     */
    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
