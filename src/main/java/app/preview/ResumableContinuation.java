/*
 * Continuation object for the suspending Processor.process. When resumed, it records the result,
 * sets the top bit of flags and calls Processor.process again with null and itself; saved and
 * builder are not touched here.
 */
package app.preview;

import app.processing.Processor;
import java.io.IOException;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumableContinuation extends ContinuationImpl {
   public Object saved;
   public StringBuilder builder;
   public Object value;
   public int flags;
   public final Processor owner;

   public ResumableContinuation(Processor owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object value) {
      this.value = value;
      // OR with Integer.MIN_VALUE sets only the sign bit and keeps the lower bits.
      this.flags |= Integer.MIN_VALUE;
      return Processor.process(this.owner, null, this);
   }
}
