// Holds the surface sync group that joins a SurfaceView's root surface to the next frame (API 34+).
package surfacesync;

import android.window.SurfaceSyncGroup;

public final class SurfaceSyncHelper {
    /** The group last created for a sync, or null before the first one. */
    public SurfaceSyncGroup syncGroup;
}
