/*
 * Keeps a map of signed contract entries that is filled from local "action.view_url" broadcasts
 * and queried to decide which contracts still need signing. The constructor registers a receiver
 * and observes the activity lifecycle, so ON_DESTROY unregisters it. Each accepted broadcast
 * merges its params into the map and then calls the subclass's onContractsReceived.
 * requestSignContracts builds the URL for signing the ids that collectPendingContractIds reports.
 */
package com.jaldelin.dalvivo.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.jaldelin.dalvivo.DalviVoApp;
import com.jaldelin.dalvivo.module.solteria.model.SolteRiaConfirmBean;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import javax.annotation.Nonnull;

import app.common.AppPrefs;
import common.StringUtils;
import app.common2.StringUtil;

/**
 *
 *  @description 签约管理类
 */
public abstract class SignContractManager implements LifecycleObserver {

    public HashMap<String, String> signedContracts = new HashMap<>();
    public MyReceiver receiver;

    /**
     * 注册广播接收与销毁广播
     */
    public SignContractManager(@Nonnull AppCompatActivity activity) {
        // The observer is added first so that onDestory is tied to this activity's lifecycle; the
        // receiver lives on the application-wide LocalBroadcastManager.
        activity.getLifecycle().addObserver(this);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("action.view_url");
        receiver = new MyReceiver();
        LocalBroadcastManager.getInstance(DalviVoApp.getMyApplication()).registerReceiver(receiver, intentFilter);
    }

    /**
     * 获取对应数据
     *
     * @param key 协议类型
     * @return 对应协议类型下已签约的协议
     */
    public String getSignedValue(String key) {
        // An empty key, a missing key and a stored null all give "", so callers never get null.
        String result = StringUtil.isEmpty(key) ? "" : ( signedContracts.containsKey(key) ?
                signedContracts.get(key) : "");
        return result != null ? result : "";
    }

    public HashMap<String, String> getSignedContracts() {
        // Returns the live map, so the caller's changes affect later lookups.
        return signedContracts;
    }

    /**
     * Returns the ids of contracts with signState 1 that are not yet keys in the map, and a null
     * list gives an empty result. Example: A(1), B(0) and C(1) with C already stored gives [A]; an
     * id listed twice is returned twice.
     */
    public ArrayList<String> collectPendingContractIds(List<SolteRiaConfirmBean.ContractListBean> contractList) {
        if (contractList == null) {
            contractList = new ArrayList<>();
        }
        if (signedContracts == null) {
            signedContracts = new HashMap<>();
        }
        ArrayList<String> unSignedContractIds = new ArrayList<>();
        for (SolteRiaConfirmBean.ContractListBean contract : contractList) {
            if (contract.getSignState() == 1) {
                String contractId = contract.getContractId();
                if (!StringUtil.isEmpty(contractId) && !signedContracts.containsKey(contractId)) {
                    unSignedContractIds.add(contractId);
                }
            }
        }
        return unSignedContractIds;
    }

    public abstract void onContractsReceived();

    public String requestSignContracts(ArrayList<String> contractIds, String orderId) {
        HashMap<String, String> hashMap = new HashMap<>();
        String viewUrl = AppPrefs.getViewUrl();
        String token = AppPrefs.getUserToken();
        StringBuffer contractsBuffer = new StringBuffer();
        // Ids are joined by commas, e.g. [A, B] gives "A,B" and an empty list gives "", then sent
        // with the order id and stored token as parameters on the stored view URL; contractIds
        // must not be null.
        for (int i = 0; i < contractIds.size(); i++) {
            if (i != 0) {
                contractsBuffer.append(",");
            }
            contractsBuffer.append(contractIds.get(i));
        }
        hashMap.put("contractId", contractsBuffer.toString());
        hashMap.put("orderId", orderId);
        hashMap.put("token", token);
        return StringUtils.appendParams(viewUrl, hashMap);
    }

    /**
     * 手动插入值
     *
     * @param key   协议类型名
     * @param value 对应协议类型的已签约的协议
     */
    public void putContract(String key, String value) {
        // Empty keys or values are dropped, and an existing key is overwritten.
        if (!StringUtil.isEmpty(key) && !StringUtil.isEmpty(value)) {
            signedContracts.put(key, value);
        }
    }

    public void putAllContracts(HashMap<String, String> hashMap) {
        if (hashMap != null) {
            Set<String> keys = hashMap.keySet();
            for (String key : keys) {
                // Each entry goes through putContract, so its empty-value filter applies.
                putContract(key, hashMap.get(key));
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestory() {
        if (receiver != null) {
            LocalBroadcastManager.getInstance(DalviVoApp.getMyApplication()).unregisterReceiver(receiver);
        }
    }

    /**
     * 广播接收类
     */
    public class MyReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent i) {
            PushAutoTrackHelper.onBroadcastReceiver(this, context, i);
            // The filter only admits "action.view_url", so the action is not null here.
            switch (i.getAction()) {
                case "action.view_url":
                    Serializable bundleData = i.getSerializableExtra("bundle_data");
                    // Extras that are not a HashMap are ignored.
                    if (bundleData instanceof HashMap) {
                        HashMap<String, String> params = (HashMap<String, String>) bundleData;
                        // Payloads that carry callBackType are ignored: nothing is merged and
                        // onContractsReceived is not called.
                        if (params.containsKey("callBackType")) {
                            return;
                        }
                        putAllContracts(params);
                        onContractsReceived();
                    }
                    break;
            }
        }
    }

}
