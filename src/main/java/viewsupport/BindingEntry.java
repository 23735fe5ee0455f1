// Binds a result card to the provider of its result; kind says how the card is bound.
package viewsupport;

import common.ResultProvider;
import results.ResultCard;

public final class BindingEntry {
    public final int kind;
    public final ResultProvider provider;
    public final ResultCard card;

    public BindingEntry(int kind, ResultProvider provider, ResultCard card) {
        this.kind = kind;
        this.provider = provider;
        this.card = card;
    }
}
