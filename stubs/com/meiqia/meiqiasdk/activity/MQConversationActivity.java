// Replaces the Meiqia SDK's chat screen: a plain Activity, since the screen that talks to the service is not rebuilt.
package com.meiqia.meiqiasdk.activity;

import android.app.Activity;

public class MQConversationActivity extends Activity {
}
