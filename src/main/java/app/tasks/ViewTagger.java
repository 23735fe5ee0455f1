package app.tasks;

/** Tag ids TaskRunner kind 0 stamps (nanoTime) and clears on views; -1 turns a step off. */
public final class ViewTagger {
    public final int timestampTagId;
    public final int clearedTagId;

    public ViewTagger(int timestampTagId, int clearedTagId) {
        this.timestampTagId = timestampTagId;
        this.clearedTagId = clearedTagId;
    }
}
