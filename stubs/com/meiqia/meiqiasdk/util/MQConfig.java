// Replaces the Meiqia SDK's set-up: the device's client is made here, not by the Meiqia service.
package com.meiqia.meiqiasdk.util;

import android.content.Context;

import com.meiqia.core.MQManager;
import com.meiqia.core.callback.OnInitCallback;
import com.meiqia.core.callback.SimpleCallback;

import java.util.UUID;

public class MQConfig {
    public static void init(Context context, String appKey, final OnInitCallback callback) {
        if (appKey == null || appKey.isEmpty()) {
            callback.onFailure(-1, "empty app key");
            return;
        }
        final MQManager manager = MQManager.getInstance(context);
        String clientId = manager.getCurrentClientId();
        manager.setCurrentClient(clientId != null ? clientId : UUID.randomUUID().toString(), new SimpleCallback() {
            @Override
            public void onSuccess() {
                callback.onSuccess(manager.getCurrentClientId());
            }

            @Override
            public void onFailure(int code, String message) {
                callback.onFailure(code, message);
            }
        });
    }
}
