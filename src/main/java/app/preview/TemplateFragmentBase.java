/*
 * Fragment base carrying five constant strings, set in the constructor and the same for every
 * instance. DecodeActivity stores its callback cast to this type.
 */
package app.preview;

import androidx.fragment.app.Fragment;

public class TemplateFragmentBase extends Fragment {
   public final String keyWord;
   public final String dirPrefix;
   public final String dotSeparator;
   public final String suffixPrimary;
   public final String suffixSecondary;

   public TemplateFragmentBase() {
      this.keyWord = "templatehost";
      this.dirPrefix = "example/";
      this.dotSeparator = ".";
      this.suffixPrimary = "aptt";
      this.suffixSecondary = "apt";
   }
}
