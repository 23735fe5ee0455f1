package app.processing;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.CancellationException;

import app.preview.CloseReaderCoroutine;
import app.preview.CloseStreamCoroutine;
import app.preview.DecodeActivity;
import app.preview.DismissCoroutine;
import app.preview.NotifyListenerCoroutine;
import app.preview.ResumableContinuation;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.text.Charsets;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

/**
 * Fetches the template list text over HTTP for a DecodeActivity. The text goes to
 * NotifyListenerCoroutine on the main thread; any failure goes to DismissCoroutine instead.
 */
public final class Processor {
   /** Set by DecodeActivity.loadData before the launch; the result coroutines report to it. */
   public DecodeActivity activity;

   /**
    * Suspending body (state machine kept in a ResumableContinuation): GET url, read the body
    * (lines joined without separators), close the reader and the stream on the IO dispatcher,
    * then hand the text over on the main dispatcher. States: 0 start, 1 reader closed,
    * 2 stream closed, 3 failure reported, 4 text reported.
    */
   public static Object process(Processor owner, String url, Continuation completion) {
      ResumableContinuation cont;
      if (completion instanceof ResumableContinuation
            && (((ResumableContinuation) completion).flags & Integer.MIN_VALUE) != 0) {
         cont = (ResumableContinuation) completion;
         cont.flags -= Integer.MIN_VALUE;
      } else {
         cont = new ResumableContinuation(owner, completion);
      }
      Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
      Object result = cont.value;
      while (true) {
         try {
            switch (cont.flags) {
               case 0: {
                  ResultKt.throwOnFailure(result);
                  InputStream stream = null;
                  BufferedReader reader;
                  StringBuilder builder = new StringBuilder();
                  try {
                     HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                     connection.setConnectTimeout(15000);
                     connection.setReadTimeout(15000);
                     stream = connection.getInputStream();
                     reader = new BufferedReader(new InputStreamReader(stream, Charsets.UTF_8));
                     for (String line = reader.readLine(); line != null; line = reader.readLine()) {
                        builder.append(line);
                     }
                  } catch (IOException e) {
                     cont.saved = stream;
                     throw new IllegalStateException("template list request failed: " + url, e);
                  }
                  cont.saved = stream;
                  cont.builder = builder;
                  cont.flags = 1;
                  if (BuildersKt.withContext(Dispatchers.getIO(), new CloseReaderCoroutine(reader, null), cont) == suspended) {
                     return suspended;
                  }
                  result = Unit.INSTANCE;
                  break;
               }
               case 1:
                  ResultKt.throwOnFailure(result);
                  InputStream stream = (InputStream) cont.saved;
                  cont.saved = null;
                  cont.flags = 2;
                  if (BuildersKt.withContext(Dispatchers.getIO(), new CloseStreamCoroutine(stream, null), cont) == suspended) {
                     return suspended;
                  }
                  result = Unit.INSTANCE;
                  break;
               case 2:
                  ResultKt.throwOnFailure(result);
                  String text = cont.builder.toString();
                  cont.builder = null;
                  cont.flags = 4;
                  if (BuildersKt.withContext(Dispatchers.getMain(), new NotifyListenerCoroutine(owner, text, null), cont) == suspended) {
                     return suspended;
                  }
                  return Unit.INSTANCE;
               case 3:
               case 4:
                  ResultKt.throwOnFailure(result);
                  return Unit.INSTANCE;
               default:
                  throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
            }
         } catch (Exception e) {
            if (cont.flags >= 3 || e instanceof CancellationException) {
               throw e;
            }
            // Reading or closing failed: release the stream if it is still open, then reset the UI.
            if (cont.saved instanceof InputStream) {
               try {
                  ((InputStream) cont.saved).close();
               } catch (IOException ignored) {
               }
            }
            cont.saved = null;
            cont.builder = null;
            cont.flags = 3;
            if (BuildersKt.withContext(Dispatchers.getMain(), new DismissCoroutine(owner, null), cont) == suspended) {
               return suspended;
            }
            return Unit.INSTANCE;
         }
      }
   }
}
