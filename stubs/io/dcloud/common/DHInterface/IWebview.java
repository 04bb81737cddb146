// Stand-in for the DCloud HTML5+ runtime's page: whoever hosts the page receives each callback.
package io.dcloud.common.DHInterface;

import org.json.JSONObject;

public interface IWebview {
    void onCallback(String callbackId, JSONObject message, int status, boolean keepCallback);
}
