// Runs a piece of work on the event store exclusively (no other critical section runs meanwhile).
package guards;

import java.util.concurrent.Callable;

public interface StoreGuard {
    <T> T runCriticalSection(Callable<T> section);
}
