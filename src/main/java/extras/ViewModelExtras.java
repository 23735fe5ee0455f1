package extras;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

/**
 * What a view model is created with besides its store and factory: the application and the
 * default arguments (the activity's intent extras).
 */
public final class ViewModelExtras {
    public final Application application;
    public final Bundle defaultArgs;

    public ViewModelExtras(FragmentActivity activity) {
        this.application = activity.getApplication();
        Intent intent = activity.getIntent();
        this.defaultArgs = intent != null ? intent.getExtras() : null;
    }
}
