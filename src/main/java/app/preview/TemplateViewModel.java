/*
 * Keeps a position and an observable Integer across configuration changes, since a ViewModel
 * outlives the recreation of its activity.
 */
package app.preview;

import androidx.lifecycle.ViewModel;

public final class TemplateViewModel extends ViewModel {
   public int position;
   public final androidx.lifecycle.MutableLiveData<Integer> holder = new androidx.lifecycle.MutableLiveData<>();
}
