// Builds track selection parameters from earlier ones; selectionFlags are the text selection flags to ignore.
package trackselection;

import androidx.media3.common.TrackSelectionParameters;

public class TrackSelectionBuilder extends TrackSelectionParameters.Builder {
    /** Text track selection flags the selector ignores; applied when the parameters are built. */
    public int selectionFlags;

    public TrackSelectionBuilder(TrackSelectionParameters params) {
        super(params);
        this.selectionFlags = params.ignoredTextSelectionFlags;
    }

    /** Turns tracks of the given C.TRACK_TYPE_* back on. */
    public TrackSelectionBuilder enableTrackType(int trackType) {
        setTrackTypeDisabled(trackType, false);
        return this;
    }
}
