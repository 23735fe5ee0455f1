/*
 * Resets the template callback of the activity linked to a Processor. It reads owner.activity,
 * which DecodeActivity.loadData sets, and calls onReset on that activity's state. When no activity
 * is linked it returns null rather than Unit, and invoke passes that value through.
 */
package app.preview;

import app.processing.Processor;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class DismissCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final Processor owner;

   public DismissCoroutine(Processor owner, Continuation completion) {
      super(2, completion);
      this.owner = owner;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new DismissCoroutine(this.owner, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((DismissCoroutine) this.create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      com.bumptech.glide.e_2.d0(result);
      // A linked activity of any other type fails this cast.
      DecodeActivity activity = (DecodeActivity) this.owner.activity;
      Unit unit;
      if (activity != null) {
         ((TemplateCallback) activity.state).onReset();
         unit = Unit.INSTANCE;
      } else {
         unit = null;
      }

      return unit;
   }
}
