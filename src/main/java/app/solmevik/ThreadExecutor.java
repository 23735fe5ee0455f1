/*
 * Executor whose mode chooses where a task runs: mode 0 runs it at once on the calling thread,
 * mode 1 does not run it, and other modes queue it on the ArchTaskExecutor disk-IO executor.
 */
package app.solmevik;

import androidx.arch.core.executor.ArchTaskExecutor;

import java.util.concurrent.Executor;

public final class ThreadExecutor implements Executor {

  public final int mode;

  public ThreadExecutor(int mode) {
    this.mode = mode;
  }

  private void ignore(Runnable runnable) {
  }

  @Override
  public final void execute(Runnable runnable) {
    switch (mode) {
      case 0:
        // The task runs on the caller's thread, so anything it throws reaches whoever called
        // execute.
        runnable.run();
        return;
      case 1:
        break;
      default:
        ArchTaskExecutor.getInstance().executeOnDiskIO(runnable);
        break;
    }
  }

}
