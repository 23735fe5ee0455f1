package app.preview;

import java.io.BufferedReader;

/**
 * Closes the reader as a coroutine body. Whatever close throws, including IOException, propagates
 * unwrapped.
 */
public final class CloseReaderCoroutine extends I5.i_2 implements O5.p_2 {
   public final BufferedReader reader;

   public CloseReaderCoroutine(BufferedReader reader, G5.d_2 completion) {
      super(2, completion);
      this.reader = reader;
   }

   @Override
   public final G5.d_2 d(G5.d_2 completion, Object value) {
      return new CloseReaderCoroutine(this.reader, completion);
   }

   @Override
   public final Object f(Object scope, Object completion) {
      CloseReaderCoroutine coroutine = (CloseReaderCoroutine) this.d((G5.d_2) completion, scope);
      D5.v_2 unit = D5.v_2.a;
      coroutine.i(unit);
      return unit;
   }

   @Override
   public final Object i(Object result) {
      try {
         com.bumptech.glide.e_2.d0(result);
         this.reader.close();
         return D5.v_2.a;
      } catch (Throwable thrown) {
         // The original Throwable is rethrown as itself, not wrapped, though i declares no checked
         // exception.
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows a checked exception without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
