package coroutine;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/** The name some classes use for kotlinx.coroutines.Dispatchers. */
public final class CoroutineDispatchers {
    public static final CoroutineDispatcher DEFAULT = Dispatchers.getDefault();

    private CoroutineDispatchers() {
    }
}
