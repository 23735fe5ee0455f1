/*
 * Holds a template callback, starts background loading through a Processor, and offers a static
 * decoder for encoded strings. loadData links a new Processor back to this activity before
 * launching LoadDataCoroutine on the IO dispatcher. DismissCoroutine and NotifyListenerCoroutine
 * later read that processor's activity field and reach the callback kept in state.
 */
package app.preview;

import android.util.Base64;
import app.processing.Processor;
import kotlin.text.Charsets;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

public final class DecodeActivity extends BaseActivity {
   public final TemplateFragmentBase state;

   public DecodeActivity(TemplateCallback callback) {
      // The callback must also be a TemplateFragmentBase or this cast throws ClassCastException;
      // the coroutines cast state back to TemplateCallback to call onReset.
      this.state = (TemplateFragmentBase) callback;
   }

   // Base64-decodes the text and keeps 20 characters out of every 22;
   // unless isFinal is set, the result is decoded the same way once more.
   public static String decodeChunked(String encoded, boolean isFinal) {
      try {
         try {
            int index = 0;
            // Flag 0 is Base64.DEFAULT; malformed input throws IllegalArgumentException, which is
            // wrapped below.
            byte[] bytes = Base64.decode(encoded, 0);
            String decoded = new String(bytes, Charsets.UTF_8);
            StringBuilder builder = new StringBuilder();
            // Example: a decoded text of 45 characters keeps 0–19 and 22–41, then the single
            // character at 44, since fewer than 20 remain; 41 characters result. An empty input
            // gives an empty string.
            for (; decoded.length() - index > 0; index += 22) {
               if (decoded.length() - index >= 20) {
                  String chunk = decoded.substring(index, index + 20);
                  builder.append(chunk);
               } else {
                  String chunk = decoded.substring(index, decoded.length());
                  builder.append(chunk);
               }
            }

            String output;
            if (isFinal) {
               output = builder.toString();
            } else {
               String partial = builder.toString();
               // This recursion passes isFinal as true, so a call with isFinal false always makes
               // exactly two passes.
               output = decodeChunked(partial, true);
            }

            return output;
         } catch (Exception e) {
            // Any failure is wrapped in a checked Exception, which sneakyThrow then rethrows
            // without a throws clause.
            throw new Exception(e);
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   public final void loadData(String name, boolean secondary) {
      Processor processor = new Processor();
      // The secondary flag picks which two-letter ending is appended to name before it is handed
      // to LoadDataCoroutine.
      String url = name + (secondary ? "d2" : "dd");
      processor.activity = this;
      // Launched in a new scope on the IO dispatcher; loadData returns without waiting for the
      // load.
      BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadDataCoroutine(processor, url, null));
   }

   // Rethrows a checked exception without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
