// A player wrapper that reads and writes the track selection as the project's track-selection types.
package playback;

import androidx.media3.common.ForwardingPlayer;
import androidx.media3.common.Player;
import androidx.media3.common.TrackSelectionParameters;

import platform.PlayerFlags;
import trackselection.TrackSelectionBuilder;
import trackselection.TrackSelectionParams;

public class PlayerAdapter extends ForwardingPlayer implements PlayerFlags {
    public PlayerAdapter(Player player) {
        super(player);
    }

    /** The wrapped player's current track selection parameters. */
    public TrackSelectionParams getTrackParams() {
        TrackSelectionParameters params = getTrackSelectionParameters();
        if (params instanceof TrackSelectionParams) {
            return (TrackSelectionParams) params;
        }
        return new TrackSelectionParams(new TrackSelectionBuilder(params));
    }

    /** Hands new track selection parameters to the wrapped player. */
    public void setTrackParams(TrackSelectionParams params) {
        setTrackSelectionParameters(params);
    }
}
