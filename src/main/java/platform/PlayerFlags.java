// The command check of a player: whether it currently offers one of the Player.COMMAND_* commands.
package platform;

public interface PlayerFlags {
    boolean isCommandAvailable(int command);
}
