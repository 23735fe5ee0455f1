package player;

/** The player's component listener: renderer and surface callbacks reach {@link #player}. */
public class PlayerListener {
    public final PlayerImpl player;

    public PlayerListener(PlayerImpl player) {
        this.player = player;
    }
}
