// Stand-in for the outside Google Play services Tasks library: not the real library, only the members this app calls.
// Completes a task once with a result or an exception, and wakes every thread waiting on it.
package com.google.android.gms.tasks;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class TaskCompletionSource<TResult> {
    private final CountDownLatch done = new CountDownLatch(1);
    private TResult result;
    private Exception exception;
    private boolean complete;

    /** Completes the task with the result; throws if it is already complete. */
    public void setResult(TResult result) {
        if (!trySetResult(result)) throw new IllegalStateException("Task is already complete");
    }

    public boolean trySetResult(TResult result) {
        synchronized (this) {
            if (complete) return false;
            complete = true;
            this.result = result;
        }
        done.countDown();
        return true;
    }

    /** Fails the task with the exception; throws if it is already complete. */
    public void setException(Exception e) {
        if (!trySetException(e)) throw new IllegalStateException("Task is already complete");
    }

    public boolean trySetException(Exception e) {
        if (e == null) throw new NullPointerException("Exception must not be null");
        synchronized (this) {
            if (complete) return false;
            complete = true;
            this.exception = e;
        }
        done.countDown();
        return true;
    }

    public synchronized boolean isComplete() {
        return complete;
    }

    public synchronized Exception getException() {
        return exception;
    }

    public synchronized TResult getResult() {
        if (!complete) throw new IllegalStateException("Task is not yet complete");
        if (exception != null) throw new RuntimeException(exception);
        return result;
    }

    /** Waits up to the timeout for the task to complete; true if it did. */
    public boolean await(long timeout, TimeUnit unit) throws InterruptedException {
        return done.await(timeout, unit);
    }
}
