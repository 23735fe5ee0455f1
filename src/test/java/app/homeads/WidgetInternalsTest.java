/*
 * Clicks the real views that the text-field helpers and SettingsActivity wire up, inside
 * Robolectric activities. The first test drives a search field's clear icon, a drop-down's arrow
 * and a password field's eye icon in one layout. The second opens the settings window, then lets
 * AnimatorController's show and hide buttons run their animators on the paused main looper. It
 * advances the clock to check the final alpha and visibility.
 */
package app.homeads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.belsavan.templateforaveeplayer.R;

import controls.AnimatorController;
import controls.SettingsActivity;
import textfield.PasswordToggle;
import textfield.SearchField;
import textfield.ToggleHandler;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The click handlers of text fields and dialog buttons (ClickDispatcher 3, 4, 5, 6 and default), clicked as their widgets wire them. */
@RunWith(RobolectricTestRunner.class)
public class WidgetInternalsTest {

    @Test
    public void textFieldIconsClearToggleAndUnmaskKeepingTheCursor() {
        // setup brings the activity to the resumed state so views can show popups;
        // try-with-resources closes the controller afterwards.
        try (ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup()) {
            Activity activity = controller.get();
            LinearLayout root = new LinearLayout(activity);
            root.setOrientation(LinearLayout.VERTICAL);
            activity.setContentView(root);

            EditText search = new EditText(activity);
            View clear = new View(activity);
            root.addView(search);
            root.addView(clear);
            new SearchField(search, clear);
            // Setting text fires the watcher, which shows the clear icon; the click empties the
            // field, and the watcher hides the icon again.
            search.setText("beat");
            assertEquals(View.VISIBLE, clear.getVisibility());
            clear.performClick();
            assertEquals("", search.getText().toString());
            assertEquals(View.GONE, clear.getVisibility());

            AutoCompleteTextView dropDown = new AutoCompleteTextView(activity);
            // Two entries give the drop-down a list to show.
            dropDown.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, new String[] {"alpha", "beta"}));
            View arrow = new View(activity);
            root.addView(dropDown);
            root.addView(arrow);
            new ToggleHandler(dropDown, arrow);
            // The first click requests focus and opens the popup, and the second closes it; the
            // icon's activated state follows each time.
            arrow.performClick();
            assertTrue(dropDown.isPopupShowing());
            assertTrue(arrow.isActivated());
            arrow.performClick();
            assertFalse(dropDown.isPopupShowing());
            assertFalse(arrow.isActivated());

            EditText password = new EditText(activity);
            View eye = new View(activity);
            root.addView(password);
            root.addView(eye);
            // Masked text with the cursor at 3, set before the toggle is built so its constructor
            // reads the masked state and leaves the eye inactive.
            password.setTransformationMethod(PasswordTransformationMethod.getInstance());
            password.setText("secret");
            password.setSelection(3);
            new PasswordToggle(password, eye);
            assertFalse(eye.isActivated());
            // Each toggle must keep the cursor at 3 while it switches between plain and masked
            // text.
            eye.performClick();
            assertNull(password.getTransformationMethod());
            assertEquals(3, password.getSelectionEnd());
            assertTrue(eye.isActivated());
            eye.performClick();
            assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);
            assertEquals(3, password.getSelectionEnd());
            assertFalse(eye.isActivated());
        }
    }

    @Test
    public void settingsButtonOpensItsRowsAndDialogButtonsRunTheirAnimators() {
        try (ActivityController<SettingsActivity> controller = Robolectric.buildActivity(SettingsActivity.class).setup()) {
            SettingsActivity settings = controller.get();
            // The window stays closed until the button is clicked; opening it attaches the
            // activity's settings adapter to its list.
            assertFalse(settings.settingsWindow.isShowing());
            settings.settingsButton.performClick();
            assertTrue(settings.settingsWindow.isShowing());
            assertSame(settings.settingsAdapter, settings.settingsView.getAdapter());

            FrameLayout root = new FrameLayout(settings);
            View panel = new View(settings);
            View show = new View(settings);
            // These ids are the ones AnimatorController finds under root for the show and hide
            // buttons.
            show.setId(R.id.button2);
            View hide = new View(settings);
            hide.setId(R.id.button1);
            root.addView(panel);
            root.addView(show);
            root.addView(hide);
            AnimatorController animators = new AnimatorController(panel, root);
            // Show starts the primary animator; idling the main looper for a second lets it finish
            // at alpha 1 with the panel visible.
            show.performClick();
            assertTrue(animators.primaryAnimator.isStarted());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertEquals(1f, panel.getAlpha(), 0f);
            assertEquals(View.VISIBLE, panel.getVisibility());

            // A click cancels the running animation before it starts its own.
            show.performClick();
            // Hide is clicked while show's animation runs; afterwards only the secondary animator
            // is started.
            hide.performClick();
            assertFalse(animators.primaryAnimator.isStarted());
            assertTrue(animators.secondaryAnimator.isStarted());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            // Once hide finishes, the panel is fully transparent and gone.
            assertEquals(0f, panel.getAlpha(), 0f);
            assertEquals(View.GONE, panel.getVisibility());
        }
    }
}
