// Replaces the Meiqia SDK's chat intent builder: each value set travels as an extra to the chat screen.
package com.meiqia.meiqiasdk.util;

import android.content.Context;
import android.content.Intent;

import com.meiqia.meiqiasdk.activity.MQConversationActivity;

import java.util.HashMap;

public class MQIntentBuilder {
    private final Intent intent;

    public MQIntentBuilder(Context context) {
        intent = new Intent(context, MQConversationActivity.class);
    }

    public void setClientInfo(HashMap<String, String> clientInfo) {
        intent.putExtra("clientInfo", clientInfo);
    }

    public void setScheduledGroup(String group) {
        intent.putExtra("scheduledGroup", group);
    }

    public void setScheduledAgent(String agent) {
        intent.putExtra("scheduledAgent", agent);
    }

    public void setPreSendTextMessage(String message) {
        intent.putExtra("preSendTextMessage", message);
    }

    public Intent build() {
        return intent;
    }
}
