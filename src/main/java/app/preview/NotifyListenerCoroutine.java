/*
 * Delivers a result path from a Processor to the activity linked to it. A null path resets the
 * activity's template callback. Otherwise a DispatchRunnable carrying the activity, the path, a
 * main-looper Handler and the value 14 runs on a new single-thread executor. With no linked
 * activity nothing happens, and null is returned in place of Unit.
 */
package app.preview;

import android.os.Handler;
import android.os.Looper;
import app.processing.Processor;
import templates.DispatchRunnable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class NotifyListenerCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final Processor owner;
   public final String path;

   public NotifyListenerCoroutine(Processor owner, String path, Continuation completion) {
      super(2, completion);
      this.owner = owner;
      this.path = path;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new NotifyListenerCoroutine(this.owner, this.path, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((NotifyListenerCoroutine) this.create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      com.bumptech.glide.e_2.d0(result);
      DecodeActivity activity = (DecodeActivity) this.owner.activity;
      Unit unit;
      if (activity != null) {
         String path = this.path;
         if (path == null) {
            ((TemplateCallback) activity.state).onReset();
         } else {
            // A new executor is made per call, so each dispatch gets its own thread.
            Executor executor = Executors.newSingleThreadExecutor();
            // The Handler is bound to the main looper whichever thread this body runs on.
            Handler handler = new Handler(Looper.getMainLooper());
            executor.execute(new DispatchRunnable(activity, path, handler, 14));
            // Its thread ends once that one task has run.
            ((java.util.concurrent.ExecutorService) executor).shutdown();
         }

         unit = Unit.INSTANCE;
      } else {
         unit = null;
      }

      return unit;
   }
}
