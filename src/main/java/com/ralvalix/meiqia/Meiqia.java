/*
 * Connects calls from a web page to the Meiqia customer-service SDK. onStart reads an app key from
 * the manifest metadata and initialises the SDK. start, getClientId and setClientId each read
 * their arguments by position from a JSONArray whose first element is the callback id. Every
 * result goes back to the page through the private callback helper, which packs state, message and
 * data into one JSON object.
 */
package com.ralvalix.meiqia;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.meiqia.core.MQManager;
import com.meiqia.core.callback.OnInitCallback;
import com.meiqia.core.callback.SimpleCallback;
import com.meiqia.meiqiasdk.activity.MQMessageFormActivity;
import com.meiqia.meiqiasdk.util.MQConfig;
import com.meiqia.meiqiasdk.util.MQIntentBuilder;

import io.dcloud.common.DHInterface.IWebview;
import io.dcloud.common.DHInterface.StandardFeature;
import io.dcloud.common.util.JSUtil;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Meiqia extends StandardFeature {
    /**
     * Any state other than 0 is sent with status 404 instead of JSUtil.OK. For example, a
     * getClientId call with no current user passes state -1, so the page receives 404.
     */
    private void callback(IWebview pWebview, String CallBackID, int state, String message, String data) {
        JSONObject retJSONObj = new JSONObject(); //创建一个JSONObject对象
        try {
            retJSONObj.putOpt("state", state); //状态编号（0表示成功，其它失败）
            retJSONObj.putOpt("message", message); //提示信息
            retJSONObj.putOpt("data", data); //回调数据
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        // 通过 `JSUtil.execCallback` 方法实现回调，回调时需明确回调函数的id(CallBackID)
        JSUtil.execCallback(pWebview,
                CallBackID,
                retJSONObj,
                ((state == 0) ? JSUtil.OK : 404),
                false);
    }

    /**
     * 美洽(Meiqia)第三方模块APP启动初始化时，获取AppKey并在这里初始化美洽sdk
     *
     * @param pContext
     * @param pSavedInstanceState
     * @param pRuntimeArgs
     */
    @Override
    public void onStart(Context pContext, Bundle pSavedInstanceState, String[] pRuntimeArgs) {
        // The key comes from a manifest meta-data entry named MeiqiaSDK. If the package lookup
        // throws, this initial value is what init receives.
        String meiqiaKey = "";
        try {
            ApplicationInfo appInfo = mApplicationContext.getPackageManager().getApplicationInfo(mApplicationContext.getPackageName(), PackageManager.GET_META_DATA);
            meiqiaKey = appInfo.metaData.getString("MeiqiaSDK");
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Both init callbacks have empty bodies, so no page hears whether initialisation
        // succeeded.
        MQConfig.init(mApplicationContext, meiqiaKey, new OnInitCallback() {
            @Override
            public void onFailure(int code, String message) {
            }

            @Override
            public void onSuccess(String clientId) {
            }
        });
    }

    /**
     * 打开美洽人工客服聊天对话框
     * @param pWebview
     * @param array
     */
    public void start(final IWebview pWebview, JSONArray array) {
        // The arguments are positional. optString gives an empty string for a missing index, so an
        // absent group, agent or message fails the length checks below and is not set.
        String callBackID = array.optString(0);
        String type = array.optString(1); //表单方式或聊天窗口
        JSONObject info = array.optJSONObject(2);//客户详细信息
        String group = array.optString(3); //指定队列名称，如果不知道队列名可以在你对应的美洽后台的设置栏查看
        String agent = array.optString(4); //指定坐席Id，如果不知道坐席Id可以在你对应的美洽后台的设置栏查看
        String message = array.optString(5); //预发送消息
        HashMap<String,String> clientInfo = new HashMap<>();
        Intent intent = null;
        // Any type other than exactly "form", including an empty one, opens the chat window. The
        // form path ignores info, group, agent and message.
        if (type.equals("form")) { //打开表单
            intent = new Intent(mApplicationContext, MQMessageFormActivity.class);
        } else { //打开聊天窗口
            // A missing info object yields an empty iterator, so the loop is skipped and info is
            // never read. Each value is stored as a string, so {"age":30} gives "age" → "30".
            Iterator<String> iterator = (info == null) ? new JSONObject().keys() : info.keys();
            while(iterator.hasNext()){
                String key = iterator.next();
                clientInfo.put(key, info.optString(key));
            }
            MQIntentBuilder mqintent = new MQIntentBuilder(mApplicationContext);
            if (clientInfo != null) {
                mqintent.setClientInfo(clientInfo);
            }

            if (group != null && group.length() != 0) {
                mqintent.setScheduledGroup(group);
            }

            if (agent != null && agent.length() != 0) {
                mqintent.setScheduledAgent(agent);
            }

            if (message != null && message.length() != 0) {
                mqintent.setPreSendTextMessage(message);
            }
            intent = mqintent.build();
        }
        // The application context has no task of its own, so the screen needs a new one.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mApplicationContext.startActivity(intent);
        // Success is reported as soon as startActivity returns, without waiting for the chat or
        // form to appear.
        callback(pWebview, callBackID, 0, "success", "");
    }

    /**
     * 获取当前美洽登录用户的id
     * 如未登录过或登录失败的用户，则为null
     * @param pWebview
     * @param array
     */
    public void getClientId(final IWebview pWebview, JSONArray array) {
        String callBackID = array.optString(0);
        // A null id maps to state -1, while the message still reads "success".
        String clientId = MQManager.getInstance(mApplicationContext).getCurrentClientId();
        callback(pWebview, callBackID, ((clientId == null) ? -1 : 0), "success", clientId);
    }

    /**
     * 设置当前美洽登录用户，回调成功则登录成功，反之失败
     * @param pWebview
     * @param array
     */
	public void setClientId(final IWebview pWebview, JSONArray array) {
        final String callBackID = array.optString(0);
        String clientId = array.optString(1);
	    // callBackID is final so the SDK's asynchronous answer can reach the same page callback.
	    // On failure, the SDK's code and message are dropped; the page receives only state -1 and
	    // "error".
	    MQManager.getInstance(mApplicationContext).setCurrentClient(clientId, new SimpleCallback() {
            @Override
            public void onSuccess() {
                callback(pWebview, callBackID, 0, "success", "");
            }
            @Override
            public void onFailure(int code, String message) {
                callback(pWebview, callBackID, -1, "error", "");
            }
        });
	}
}
