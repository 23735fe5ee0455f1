/*
 * Wraps one call to Processor.process in a coroutine body with two states. State 0 checks the
 * start result, moves to state 1 and calls process. If that call suspends, the marker is returned
 * and the coroutine is later resumed in state 1, which only checks the resumed result. Both paths
 * end by returning Unit.
 */
package app.preview;

import app.processing.Processor;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/** Coroutine launched by DecodeActivity.loadData: runs Processor.process for the url. */
public final class LoadDataCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public int label;
   public final Processor processor;
   public final String url;

   public LoadDataCoroutine(Processor processor, String url, Continuation completion) {
      super(2, completion);
      this.processor = processor;
      this.url = url;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new LoadDataCoroutine(this.processor, this.url, completion);
   }

   /**
    * Each invoke builds a fresh copy through create, so the label of one run never carries into
    * another.
    */
   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((LoadDataCoroutine) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
      switch (this.label) {
         case 0:
            ResultKt.throwOnFailure(result);
            // The label is set before the call, so a later resume lands in case 1 and does not run
            // process a second time.
            this.label = 1;
            if (Processor.process(this.processor, this.url, this) == suspended) {
               return suspended;
            }
            break;
         case 1:
            ResultKt.throwOnFailure(result);
            break;
         default:
            throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
      }
      return Unit.INSTANCE;
   }
}
