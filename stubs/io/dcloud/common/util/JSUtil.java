// Stand-in for the DCloud HTML5+ runtime's callback helper: hands each callback to its page.
package io.dcloud.common.util;

import io.dcloud.common.DHInterface.IWebview;

import org.json.JSONObject;

public class JSUtil {
    public static final int OK = 1;

    public static void execCallback(IWebview pWebview, String callbackId, JSONObject message, int status, boolean keepCallback) {
        pWebview.onCallback(callbackId, message, status, keepCallback);
    }
}
