// Track selection parameters built from a TrackSelectionBuilder, its selectionFlags included.
package trackselection;

import androidx.media3.common.TrackSelectionParameters;

public class TrackSelectionParams extends TrackSelectionParameters {
    public TrackSelectionParams(TrackSelectionBuilder builder) {
        super(withFlags(builder));
    }

    private static TrackSelectionParameters.Builder withFlags(TrackSelectionBuilder builder) {
        return builder.setIgnoredTextSelectionFlags(builder.selectionFlags);
    }
}
