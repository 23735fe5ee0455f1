package seeking;

/** Seek info of a stream that cannot seek; only the duration is known. */
public final class UnseekableInfo implements SeekInfo {
    public final long durationUs;

    public UnseekableInfo(long durationUs) {
        this.durationUs = durationUs;
    }

    @Override
    public long getDurationUs() {
        return durationUs;
    }

    @Override
    public boolean isSeekable() {
        return false;
    }
}
