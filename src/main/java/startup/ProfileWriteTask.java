/*
 * A Runnable that writes the app's baseline profile through androidx ProfileInstaller when run;
 * kind is stored, but run does not read it.
 */
package startup;

import android.content.Context;

import androidx.profileinstaller.ProfileInstaller;

/** Writes the app's baseline profile (kind 0). */
public final class ProfileWriteTask implements Runnable {
    public final Context context;
    public final int kind;

    public ProfileWriteTask(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void run() {
        ProfileInstaller.writeProfile(context);
    }
}
