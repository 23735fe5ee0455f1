package seeking;

/** What an extractor knows about seeking in a stream: its duration and whether it can seek. */
public interface SeekInfo {
    long getDurationUs();

    boolean isSeekable();
}
