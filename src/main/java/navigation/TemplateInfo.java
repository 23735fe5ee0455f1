package navigation;

import android.os.Bundle;

/**
 * One destination of a deep link: its id and the arguments it is opened with.
 */
public final class TemplateInfo {
    public final int destinationId;
    public final Bundle arguments;

    public TemplateInfo(int destinationId, Bundle arguments) {
        this.destinationId = destinationId;
        this.arguments = arguments;
    }
}
