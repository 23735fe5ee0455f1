package app.preview;

import android.os.Handler;
import android.os.Looper;
import app.processing.Processor;
import templates.DispatchRunnable;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Reports a processing result to the activity. A null path resets its state. Otherwise
 * DispatchRunnable runs on a new single-thread executor, with a main-looper handler for work back
 * on the UI thread.
 */
public final class NotifyListenerCoroutine extends I5.i_2 implements O5.p_2 {
   public final Processor owner;
   public final String path;

   public NotifyListenerCoroutine(Processor owner, String path, G5.d_2 completion) {
      super(2, completion);
      this.owner = owner;
      this.path = path;
   }

   @Override
   public final G5.d_2 d(G5.d_2 completion, Object value) {
      return new NotifyListenerCoroutine(this.owner, this.path, completion);
   }

   @Override
   public final Object f(Object scope, Object completion) {
      return ((NotifyListenerCoroutine) this.d((G5.d_2) completion, scope)).i(D5.v_2.a);
   }

   @Override
   public final Object i(Object result) {
      com.bumptech.glide.e_2.d0(result);
      DecodeActivity activity = (DecodeActivity) this.owner.activity;
      D5.v_2 unit;
      // When no activity is attached, nothing happens and the body returns null instead of unit.
      if (activity != null) {
         String path = this.path;
         if (path == null) {
            ((TemplateCallback) activity.state).onReset();
         } else {
            Executor executor = Executors.newSingleThreadExecutor();
            // The handler is bound to the main looper, so posts from the executor thread reach the
            // UI thread.
            Handler handler = new Handler(Looper.getMainLooper());
            executor.execute(new DispatchRunnable(activity, path, handler, 14));
         }

         unit = D5.v_2.a;
      } else {
         unit = null;
      }

      return unit;
   }
}
