// Replaces the Meiqia SDK's message form screen: a plain Activity, since the screen that talks to the service is not rebuilt.
package com.meiqia.meiqiasdk.activity;

import android.app.Activity;

public class MQMessageFormActivity extends Activity {
}
