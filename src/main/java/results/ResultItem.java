// One search result item and the names it is known by.
package results;

import java.util.List;

public final class ResultItem {
    public final List<String> names;

    public ResultItem(List<String> names) {
        this.names = names;
    }
}
