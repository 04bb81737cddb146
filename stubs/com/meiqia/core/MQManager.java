// Replaces the Meiqia SDK's client manager: the current client id lives in the app's SharedPreferences.
package com.meiqia.core;

import android.content.Context;
import android.content.SharedPreferences;

import com.meiqia.core.callback.SimpleCallback;

public class MQManager {
    private final SharedPreferences preferences;

    private MQManager(Context context) {
        preferences = context.getSharedPreferences("meiqia", Context.MODE_PRIVATE);
    }

    public static MQManager getInstance(Context context) {
        return new MQManager(context);
    }

    /** The current client id, or null while there is none. */
    public String getCurrentClientId() {
        return preferences.getString("clientId", null);
    }

    public void setCurrentClient(String clientId, SimpleCallback callback) {
        if (clientId == null || clientId.isEmpty()) {
            callback.onFailure(-1, "empty client id");
            return;
        }
        preferences.edit().putString("clientId", clientId).apply();
        callback.onSuccess();
    }
}
