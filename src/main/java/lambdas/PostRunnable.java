package lambdas;

import app.preview.DecodeActivity;
import app.preview.TemplateCallback;

/**
 * Work posted back to the main thread. Kind 10 (templates.DispatchRunnable mode 14) hands the
 * decoded list text to the DecodeActivity's fragment through onPathSet.
 */
public final class PostRunnable implements Runnable {
   public final int kind;
   public final Object target;
   public final Object value;

   public PostRunnable(int kind, Object target, Object value) {
      this.kind = kind;
      this.target = target;
      this.value = value;
   }

   @Override
   public final void run() {
      switch (this.kind) {
         case 10:
            ((TemplateCallback) ((DecodeActivity) this.target).state).onPathSet((String) this.value);
            return;
         default:
            throw new IllegalStateException("PostRunnable kind " + this.kind + " is not posted by this app");
      }
   }
}
