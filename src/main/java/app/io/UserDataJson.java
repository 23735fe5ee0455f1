// The JSON object of a session's user-data file ({"userId": ...}).
package app.io;

import org.json.JSONObject;

public final class UserDataJson extends JSONObject {
    public UserDataJson() {
        super();
    }
}
