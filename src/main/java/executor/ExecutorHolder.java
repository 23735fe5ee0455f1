package executor;

/** Holds the downloader's executors, made on first use. */
public final class ExecutorHolder {
    private static ExecutorHolder instance;

    public final DefaultExecutorSupplier executorSupplier = new DefaultExecutorSupplier();

    public static synchronized ExecutorHolder getInstance() {
        if (instance == null) {
            instance = new ExecutorHolder();
        }
        return instance;
    }
}
