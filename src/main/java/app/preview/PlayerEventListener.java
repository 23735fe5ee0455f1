/*
 * Listens to the preview's ExoPlayer and keeps playback out of the first 5000 ms, with kind
 * choosing which events matter. Kind 0 reacts to playing and loading changes: it releases the
 * player once the activity is destroyed, jumps past the first 5000 ms, and shows or hides the
 * Lottie loader. Any other kind shows a toast on errors and seeks back to 5000 ms when playback
 * ends. Every other callback reads kind and does nothing.
 */
package app.preview;

import android.widget.Toast;

import com.airbnb.lottie.LottieAnimationView;
import com.belsavan.templateforaveeplayer.TemplatePreView;

import databinding.PreviewBinding;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.common.MediaItem;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.Metadata;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Timeline;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.Tracks;
import androidx.media3.common.text.CueGroup;

public final class PlayerEventListener implements Player.Listener {
    /**
     * kind 0 handles onIsPlayingChanged and onIsLoadingChanged; any other value handles
     * onPlayerError and onPlaybackStateChanged.
     */
    public final int kind;
    public final TemplatePreView preview;

    public PlayerEventListener(TemplatePreView view, int i) {
        kind = i;
        preview = view;
    }

    @Override
    public final void onPlaybackParametersChanged(PlaybackParameters value) {
        int kind = this.kind;
    }

    @Override
    public final void onPlayerError(PlaybackException error) {
        switch (kind) {
            case 0:
                break;
            default:
                // Duration 1 is Toast.LENGTH_LONG; the error details are not shown to the user.
                Toast.makeText(preview, "Video can't play", 1).show();
                break;
        }
    }

    @Override
    public final void onSurfaceSizeChanged(int first, int second) {
        int kind = this.kind;
    }

    @Override
    public final void onIsPlayingChanged(boolean flag) {
        switch (kind) {
            case 0:
                {
                    TemplatePreView preview = this.preview;
                    // Once the activity is destroyed, the player is released and no seek or loader
                    // change is attempted.
                    if (preview.isDestroyed()) {
                        preview.releasePlayer();
                    } else {
                        // playbackController may be null, so the position is read twice, each time
                        // null-checked, and only a real position reaches the 5000 ms test.
                        ExoPlayer player = preview.playbackController;
                        if ((player != null ? Long.valueOf(player.getCurrentPosition()) : null) != null) {
                            ExoPlayer player1 = preview.playbackController;
                            Long position;
                            if (player1 != null) {
                                position = player1.getCurrentPosition();
                            } else {
                                position = null;
                            }
                            Intrinsics.checkNotNull(position);
                            // Positions under 5000 ms jump to 5100 ms, e.g. 0 or 4200 lands on
                            // 5100, while 5000 or more is left alone.
                            if (position < 5000L) {
                                Player basePlayer = preview.playbackController;
                                if (basePlayer != null) {
                                    basePlayer.seekTo(5100L);
                                }
                            }
                        }
                        // Playing hides the loader (visibility 8, GONE). Not playing shows it (0,
                        // VISIBLE) only while the player is still loading, so a plain pause leaves
                        // its visibility unchanged.
                        if (flag) {
                            PreviewBinding binding = preview.binding;
                            if (binding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            ((LottieAnimationView) binding.loader).setVisibility(8);
                        } else {
                            // A null player leaves the loader as it is.
                            ExoPlayer player1 = preview.playbackController;
                            if (player1 != null) {
                                boolean loading = player1.isLoading();
                                if (loading) {
                                    PreviewBinding binding = preview.binding;
                                    if (binding == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    ((LottieAnimationView) binding.loader).setVisibility(0);
                                }
                            }
                        }
                    }
                    return;
                }
            default:
                return;
        }
    }

    @Override
    public final void onRepeatModeChanged(int value) {
        int kind = this.kind;
    }

    @Override
    public final void onAvailableCommandsChanged(Player.Commands value) {
        int kind = this.kind;
    }

    @Override
    public final void onIsLoadingChanged(boolean flag) {
        switch (kind) {
            case 0:
                {
                    TemplatePreView preview = this.preview;
                    // Same destroyed check and 5100 ms jump as onIsPlayingChanged, but the loader
                    // is never touched, so loading changes alone never show or hide it.
                    if (preview.isDestroyed()) {
                        preview.releasePlayer();
                    } else {
                        ExoPlayer player = preview.playbackController;
                        // Starts null and is set only when playbackController is present, which
                        // the enclosing check has just confirmed.
                        Long position = null;
                        if ((player != null ? Long.valueOf(player.getCurrentPosition()) : null) != null) {
                            ExoPlayer player1 = preview.playbackController;
                            if (player1 != null) {
                                position = player1.getCurrentPosition();
                            }
                            Intrinsics.checkNotNull(position);
                            if (position < 5000L) {
                                Player basePlayer = preview.playbackController;
                                if (basePlayer != null) {
                                    basePlayer.seekTo(5100L);
                                }
                            }
                        }
                    }
                    return;
                }
            default:
                return;
        }
    }

    @Override
    public final void onTimelineChanged(Timeline value, int reason) {
        int kind = this.kind;
    }

    @Override
    public final void onTrackSelectionParametersChanged(TrackSelectionParameters value) {
        int kind = this.kind;
    }

    @Override
    public final void onPlayWhenReadyChanged(boolean flag, int value) {
        int kind = this.kind;
    }

    @Override
    public final void onTracksChanged(Tracks value) {
        int kind = this.kind;
    }

    @Override
    public final void onPlaybackStateChanged(int state) {
        switch (kind) {
            case 0:
                break;
            default:
                // State 4 is Player.STATE_ENDED: at the end of the media the player is seeked to
                // 5000 ms rather than to 0, which is 100 ms earlier than the 5100 ms used by kind
                // 0.
                if (state == 4) {
                    Player basePlayer = preview.playbackController;
                    if (basePlayer != null) {
                        basePlayer.seekTo(5000L);
                    }
                }
                break;
        }
    }

    /**
     * Discontinuities, including those from the seeks this listener makes, are not handled here.
     */
    @Override
    public final void onPositionDiscontinuity(Player.PositionInfo oldValue, Player.PositionInfo newValue, int value) {
        int kind = this.kind;
    }

    @Override
    public final void onShuffleModeEnabledChanged(boolean flag) {
        int kind = this.kind;
    }

    @Override
    public final void onMediaMetadataChanged(MediaMetadata value) {
        int kind = this.kind;
    }

    @Override
    public final void onPlaybackSuppressionReasonChanged(int value) {
        int kind = this.kind;
    }

    @Override
    public final void onAudioSessionIdChanged(int value) {
        int kind = this.kind;
    }

    @Override
    public final void onMediaItemTransition(MediaItem value, int reason) {
        int kind = this.kind;
    }

    @Override
    public final void onPlayerErrorChanged(PlaybackException error) {
        int kind = this.kind;
    }

    @Override
    public final void onRenderedFirstFrame() {
        // The first rendered frame does not touch the loader; only onIsPlayingChanged hides it.
        int kind = this.kind;
    }

    @Override
    public final void onEvents(Player player, Player.Events value) {
        int kind = this.kind;
    }

    @Override
    public final void onSkipSilenceEnabledChanged(boolean flag) {
        int kind = this.kind;
    }

    @Override
    public final void onCues(List list) {
        int kind = this.kind;
    }

    @Override
    public final void onDeviceVolumeChanged(int value, boolean flag) {
        int kind = this.kind;
    }

    @Override
    public final void onMetadata(Metadata value) {
        int kind = this.kind;
    }

    @Override
    public final void onCues(CueGroup value) {
        int kind = this.kind;
    }
}
