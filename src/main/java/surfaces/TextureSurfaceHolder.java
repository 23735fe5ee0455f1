package surfaces;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import java.util.concurrent.CopyOnWriteArrayList;

import player.PlayerListener;

/** The current texture and surface of a GL view, and the players given each new surface. */
public class TextureSurfaceHolder {
    public SurfaceTexture texture;
    public Surface surface;
    public final CopyOnWriteArrayList<PlayerListener> listeners = new CopyOnWriteArrayList<>();
}
