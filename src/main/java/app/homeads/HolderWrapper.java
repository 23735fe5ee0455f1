/*
 * Wraps one PortraitViewHolder in a final, unchangeable field.
 */
package app.homeads;

public final class HolderWrapper {
    public final PortraitViewHolder holder;

    public HolderWrapper(PortraitViewHolder holder) {
        this.holder = holder;
    }
}
