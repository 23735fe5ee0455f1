// Search results: names, the items by key and the extra names, the last two computed lazily.
package results;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Lazy;

public final class SearchResults {
    public final ArrayList<String> names;
    public final Lazy<Map<String, ResultItem>> itemsByKey;
    public final Lazy<List<String>> extraNames;

    public SearchResults(ArrayList<String> names, Lazy<Map<String, ResultItem>> itemsByKey, Lazy<List<String>> extraNames) {
        this.names = names;
        this.itemsByKey = itemsByKey;
        this.extraNames = extraNames;
    }
}
