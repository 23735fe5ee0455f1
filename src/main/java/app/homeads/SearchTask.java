/*
 * Background runnable for the template list, with mode choosing the job. Mode 0 keeps the
 * adapter's loadedInput items whose value contains the search text, ignoring case, and posts them
 * through ListUpdater mode 0. Other modes parse text as a JSON array of objects, make one
 * TemplateData from each object's "n" string, shuffle the list and post it through ListUpdater
 * mode 1. Checked exceptions leave run unwrapped through rethrow.
 */
package app.homeads;

import android.app.Activity;

import kotlin.ranges.RangesKt;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.NoSuchElementException;

import org.json.JSONArray;
import org.json.JSONObject;

import lang.Intrinsics;

import app.preview.TemplateData;

import kotlin.random.Random;

import kotlin.ranges.IntRange;

import kotlin.text.StringsKt;


public final class SearchTask implements Runnable {
  public final int mode;
  public final TemplateListFragment fragment;
  public final String text;

  public SearchTask(TemplateListFragment fragment, String str, int mode) {
    this.mode = mode;
    this.fragment = fragment;
    this.text = str;
  }

  @Override
  public final void run() {
    try {
      switch (mode) {
        case 0:
          TemplateListFragment templateListFragment = this.fragment;
          Intrinsics.checkNotNullParameter(templateListFragment, "this$0");
          String newText = this.text;

          Intrinsics.checkNotNullParameter(newText, "$newText");
          try {
            // Keeps the InterruptedException handler valid in Java.
            if (false) {
              throw (InterruptedException) null;
            }
            ArrayList arrayList = new ArrayList();
            Iterator it = templateListFragment.adapter.loadedInput.iterator();
            while (it.hasNext()) {
              TemplateData templateData = (TemplateData) it.next();
              // String.valueOf means a null value is tested as the text "null".
              if (StringsKt.contains(String.valueOf(templateData.value), newText, true)) {
                arrayList.add(templateData);
              }
            }
            Activity activity = templateListFragment.getActivity();
            // A detached fragment has no activity, so the filtered result is dropped.
            if (activity != null) {
              activity.runOnUiThread(new ListUpdater(templateListFragment, arrayList, 0));
            }
          } catch (InterruptedException ignored) {
          }
          return;
        default:
          TemplateListFragment templateListFragment2 = this.fragment;
          Intrinsics.checkNotNullParameter(templateListFragment2, "this$0");
          String data = this.text;
          Intrinsics.checkNotNullParameter(data, "$data");
          // A malformed string, a non-object element or an object without "n" throws
          // JSONException, which rethrow lets leave run unchanged.
          JSONArray jSONArray = new JSONArray(data);
          ArrayList arrayList2 = new ArrayList();
          int length = jSONArray.length();
          int i = 0;
          while (i < length) {
            JSONObject jSONObject = jSONArray.getJSONObject(i);
            String string = jSONObject.getString("n");
            arrayList2.add(new TemplateData(string));
            i++;
          }
          Activity activity2 = templateListFragment2.getActivity();
          // Parsing happens even when the activity is gone; only the shuffle and the posting are
          // skipped.
          if (activity2 != null) {
            ArrayList arrayList3 = new ArrayList();
            int size = arrayList2.size();
            // Item 0 seeds the list. Each later item is inserted at a random position from 0
            // through index, the end included, so any item may end up anywhere.
            for (int index = 0; index < size; index++) {
              if (index == 0) {
                arrayList3.add(arrayList2.get(index));
              } else {
                // until(0, index + 1) covers 0 through index. Example: at index 2, the item goes
                // to position 0, 1 or 2 of a list that already holds two items.
                IntRange range = RangesKt.until(0, index + 1);
                Random random = Random.Default;
                Intrinsics.checkNotNullParameter(range, "<this>");
                Intrinsics.checkNotNullParameter(random, "random");
                try {
                  arrayList3.add(RangesKt.random(range, random), arrayList2.get(index));
                } catch (IllegalArgumentException e) {
                  throw new NoSuchElementException(e.getMessage());

                }
              }
            }
            // Reversing only flips the order of the shuffled list; the same items are posted.
            Collections.reverse(arrayList3);
            activity2.runOnUiThread(new ListUpdater(templateListFragment2, arrayList3, 1));
          }
      }
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  // Rethrows checked exceptions (such as JSONException) without declaring them.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast to the type variable is unchecked and erased, so the original Throwable is thrown
    // unchanged; the return type only lets callers write throw rethrow(...).
    throw (T) thrown;
  }
}
