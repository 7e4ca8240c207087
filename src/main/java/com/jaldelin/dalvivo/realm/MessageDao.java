package com.jaldelin.dalvivo.realm;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Local store of the message centre's messages (activity, order and system messages, told apart by
 * pushType and kept per user phone in sim). The messages are kept as one JSON list in a private
 * preferences file, so they survive restarts; queries return them newest first.
 */
public class MessageDao {

    private static final String FILE = "message_store";
    private static final String KEY = "messages";

    private SharedPreferences prefs;

    public MessageDao(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    private List<MessageBean> readAll() {
        if (prefs == null) {
            return new ArrayList<>();
        }
        String json = prefs.getString(KEY, null);
        List<MessageBean> list = json == null ? null : JSON.parseArray(json, MessageBean.class);
        return list == null ? new ArrayList<MessageBean>() : list;
    }

    private void writeAll(List<MessageBean> list) {
        if (prefs != null) {
            prefs.edit().putString(KEY, JSON.toJSONString(list)).apply();
        }
    }

    private static boolean same(MessageBean a, MessageBean b) {
        return a.getPushType() == b.getPushType()
                && equal(a.getSim(), b.getSim())
                && equal(a.getTitle(), b.getTitle())
                && equal(a.getStartTime(), b.getStartTime());
    }

    private static boolean equal(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    /** Stores the messages; a message already stored (same type, user, title and time) is replaced. */
    public void saveMessages(List<MessageBean> messages) {
        List<MessageBean> all = readAll();
        for (MessageBean message : messages) {
            for (int i = all.size() - 1; i >= 0; i--) {
                if (same(all.get(i), message)) {
                    all.remove(i);
                }
            }
            all.add(message);
        }
        writeAll(all);
    }

    /** The stored messages of this type for this user, newest first. */
    public List<MessageBean> queryMessages(int pushType, String sim) {
        List<MessageBean> result = new ArrayList<>();
        for (MessageBean message : readAll()) {
            if (message.getPushType() == pushType && equal(message.getSim(), sim)) {
                result.add(message);
            }
        }
        Collections.sort(result, new Comparator<MessageBean>() {
            @Override
            public int compare(MessageBean a, MessageBean b) {
                long ta = a.getStartTime() == null ? 0 : a.getStartTime().getTime();
                long tb = b.getStartTime() == null ? 0 : b.getStartTime().getTime();
                return ta < tb ? 1 : (ta == tb ? 0 : -1);
            }
        });
        return result;
    }

    /** Marks the stored messages of this type as read (state 0) once the newest has been shown. */
    public void updateState(int pushType) {
        List<MessageBean> all = readAll();
        for (MessageBean message : all) {
            if (message.getPushType() == pushType) {
                message.setState(0);
            }
        }
        writeAll(all);
    }

    /** The page is gone: no more reads or writes through this DAO. */
    public void close() {
        prefs = null;
    }
}
