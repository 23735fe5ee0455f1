/*
 * Closes a BufferedReader as a coroutine body and returns Unit. invoke builds a fresh instance
 * through create for the given completion and calls invokeSuspend directly, so the close runs
 * inside the invoke call itself. Any Throwable from close, including a checked IOException,
 * reaches the caller unchanged through sneakyThrow.
 */
package app.preview;

import java.io.BufferedReader;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class CloseReaderCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final BufferedReader reader;

   public CloseReaderCoroutine(BufferedReader reader, Continuation completion) {
      super(2, completion);
      this.reader = reader;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new CloseReaderCoroutine(this.reader, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      CloseReaderCoroutine coroutine = (CloseReaderCoroutine) this.create(scope, (Continuation) completion);
      Unit unit = Unit.INSTANCE;
      coroutine.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      try {
         // The resumption result goes to this helper first; if it throws, the reader is left open.
         com.bumptech.glide.e_2.d0(result);
         this.reader.close();
         return Unit.INSTANCE;
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows a checked exception without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
