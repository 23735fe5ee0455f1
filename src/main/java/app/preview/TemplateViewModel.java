package app.preview;

import androidx.lifecycle.S_2;

/**
 * position starts at 0. holder is created once for each instance.
 */
public final class TemplateViewModel extends S_2 {
   public int position;
   public final androidx.lifecycle.B_2 holder = new androidx.lifecycle.B_2();
}
