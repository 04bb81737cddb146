/*
 * Checks the plug-in's page-facing methods under Robolectric by invoking them through reflection,
 * as the runtime would. A lambda page keeps the last callback's message and status. The call
 * helper returns the next activity the application was asked to start, so tests can check which
 * screen opened and with which extras. JUnit builds a new instance for each test, so each test
 * gets its own Meiqia and its own recorded result.
 */
package com.ralvalix.meiqia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import io.dcloud.common.DHInterface.IWebview;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MeiqiaTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final Meiqia meiqia = new Meiqia();
    private JSONObject result;
    private int status;
    /**
     * Overwritten on every callback, so assertions see only the latest one. A call that never
     * calls back leaves the previous result in place.
     */
    private final IWebview page = (callbackId, message, status, keepCallback) -> {
        result = message;
        this.status = status;
    };

    {
        // Set by hand because no runtime fills the feature's context here.
        meiqia.mApplicationContext = app;
    }

    private Intent call(String method, String arguments) throws Exception {
        Meiqia.class.getMethod(method, IWebview.class, JSONArray.class).invoke(meiqia, page, new JSONArray(arguments));
        // Null when the call started no activity.
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void startUpGivesTheDeviceAClient() throws Exception {
        // Only this test calls onStart. Without it, getClientId fails, as
        // getClientIdWithoutClientFails shows.
        meiqia.onStart(app, null, new String[0]);
        call("getClientId", "['cb']");
        assertEquals(0, result.getInt("state"));
        assertNotNull(result.getString("data"));
    }

    @Test
    public void startOpensTheFormOrTheChat() throws Exception {
        Intent form = call("start", "['cb', 'form', {}]");
        assertEquals("com.meiqia.meiqiasdk.activity.MQMessageFormActivity", form.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, form.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
        assertEquals(0, result.getInt("state"));
        assertEquals("success", result.getString("message"));

        Intent chat = call("start", "['cb', 'chat', {name: 'Li', age: 30}, 'sales', '']");
        assertEquals("com.meiqia.meiqiasdk.activity.MQConversationActivity", chat.getComponent().getClassName());
        // Client info values arrive as strings, so the number 30 becomes "30".
        assertEquals(Map.of("name", "Li", "age", "30"), chat.getSerializableExtra("clientInfo"));
        assertEquals("sales", chat.getStringExtra("scheduledGroup"));
        // An empty agent argument adds no extra at all.
        assertFalse(chat.hasExtra("scheduledAgent"));
        assertFalse(chat.hasExtra("preSendTextMessage"));

        // An empty screen name still opens the chat, and a null client info does not stop the
        // call.
        chat = call("start", "['cb', '', null, '', '42', 'hello']");
        assertFalse(chat.hasExtra("scheduledGroup"));
        assertEquals("42", chat.getStringExtra("scheduledAgent"));
        assertEquals("hello", chat.getStringExtra("preSendTextMessage"));
    }

    @Test
    public void getClientIdWithoutClientFails() throws Exception {
        call("getClientId", "['cb']");
        assertEquals(-1, result.getInt("state"));
        // Failure gives state -1 in the message and 404 as the callback status.
        assertEquals(404, status);
    }

    @Test
    public void setClientIdChangesTheClient() throws Exception {
        call("setClientId", "['cb', 'client-7']");
        assertEquals(0, result.getInt("state"));
        call("getClientId", "['cb']");
        assertEquals("client-7", result.getString("data"));

        // An empty id takes the failure path, with the message error.
        call("setClientId", "['cb', '']");
        assertEquals(-1, result.getInt("state"));
        assertEquals("error", result.getString("message"));
    }
}
