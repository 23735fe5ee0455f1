package app.preview;

/**
 * Registers the "androidx:appcompat" saved-state provider and one more hook at construction,
 * before any lifecycle callback runs.
 */
public abstract class BaseActivity extends g.h {
   public BaseActivity() {
      g_4.b.c("androidx:appcompat", new J1.a_2(this));
      this.o(new g.g_2(this));
   }
}
