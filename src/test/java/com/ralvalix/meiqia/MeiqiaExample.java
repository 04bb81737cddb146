/*
 * Runs the plug-in outside the HTML5+ runtime. It starts Meiqia as the runtime would, then reads
 * the file named by the calls system property and invokes one plug-in method per line through
 * reflection. A lambda page prints each callback.
 */
package com.ralvalix.meiqia;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import io.dcloud.common.DHInterface.IWebview;

import java.nio.file.Files;
import java.nio.file.Paths;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Does the runtime's part: starts the plug-in, then makes the page's calls from the file -Dcalls names. */
@RunWith(RobolectricTestRunner.class)
public class MeiqiaExample {
    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Meiqia meiqia = new Meiqia();
        // Set by hand because no runtime fills the feature's context here.
        meiqia.mApplicationContext = app;
        meiqia.onStart(app, null, new String[0]);
        IWebview page = (callbackId, message, status, keepCallback) ->
                System.out.println("callback " + callbackId + " status " + status + ": " + message);
        // Paths.get throws NullPointerException when -Dcalls is not set.
        for (String line : Files.readAllLines(Paths.get(System.getProperty("calls")))) {
            // A line a call: the method name, then the JSON array of its arguments.
            String[] call = line.trim().split("\\s+", 2);
            // Blank lines and lines with no arguments are skipped, so a call that takes none still
            // needs [] after its name. For example, getClientId ['cb'] splits into getClientId and
            // ['cb'].
            if (call.length < 2) {
                continue;
            }
            System.out.println("> " + line);
            Meiqia.class.getMethod(call[0], IWebview.class, JSONArray.class).invoke(meiqia, page, new JSONArray(call[1]));
            Intent screen;
            // Drains the queue of started activities, so each screen is printed under the call
            // that opened it.
            while ((screen = shadowOf(app).getNextStartedActivity()) != null) {
                System.out.println("screen " + screen.getComponent().getClassName() + " " + screen.getExtras());
            }
        }
    }
}
