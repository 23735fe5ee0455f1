// Writes a session's metadata files (keys, user data, rollouts) through a FileStore.
package app.io;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

import support.Closer;

public final class MetadataStore {
    public static final Charset CHARSET = StandardCharsets.UTF_8;

    public final FileStore fileStore;

    public MetadataStore(FileStore fileStore) {
        this.fileStore = fileStore;
    }

    /** Replaces the session's "keys" (or "internal-keys") file with the map as a JSON object. */
    public void writeKeyData(String sessionId, Map keys, boolean isInternal) {
        File file = fileStore.getSessionFile(sessionId, isInternal ? "internal-keys" : "keys");
        BufferedWriter writer = null;
        try {
            String json = new JSONObject(keys).toString();
            writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(file), CHARSET));
            writer.write(json);
            writer.flush();
        } catch (Exception e) {
            Log.w("FirebaseCrashlytics", "Error serializing key/value metadata.", e);
            safeDeleteFile(file);
        } finally {
            Closer.closeOrLog(writer, "Failed to close key/value metadata file.");
        }
    }

    /** The rollouts as {"rolloutsState": [...]}, each entry wrapped as JSON (maps become objects). */
    public static String rolloutsToJson(List rollouts) throws Exception {
        JSONArray array = new JSONArray();
        for (Object rollout : rollouts) {
            array.put(JSONObject.wrap(rollout));
        }
        JSONObject json = new JSONObject();
        json.put("rolloutsState", array);
        return json.toString();
    }

    /** Deletes the file if it exists; a failure is only logged. */
    public static void safeDeleteFile(File file) {
        if (file != null && file.exists() && !file.delete()) {
            Log.w("FirebaseCrashlytics", "Could not delete file " + file);
        }
    }
}
