package app.preview;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Registers the "androidx:appcompat" saved-state provider and one more hook at construction,
 * before any lifecycle callback runs.
 */
public abstract class BaseActivity extends AppCompatActivity {
   public BaseActivity() {
      // AppCompatActivity's constructor registers the "androidx:appcompat" saved-state provider
      // and the context-available hook that installs the AppCompat delegate.
   }
}
