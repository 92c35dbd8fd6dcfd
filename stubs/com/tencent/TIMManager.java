package com.tencent;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for Tencent's IM service, which can't be had: an in-process hub. A message sent to a
 * user or a room is kept in the sent log and handed on through the main looper, in order, to the
 * listeners there when it runs; the listeners, the app's own and whoever plays the other party,
 * pick what is theirs.
 */
public class TIMManager {

    /** One message: kind, the user or room it goes to, who sent it, and its custom data. */
    public static class Message {
        public final TIMConversationType type;
        public final String peer;
        public final String sender;
        public final String data;
        public final long time = System.currentTimeMillis();

        Message(TIMConversationType type, String peer, String sender, String data) {
            this.type = type;
            this.peer = peer;
            this.sender = sender;
            this.data = data;
        }
    }

    public interface MessageListener {
        void onNewMessage(Message message);
    }

    public interface SendCallback {
        void onError(int code, String desc);

        void onSuccess();
    }

    private static final TIMManager INSTANCE = new TIMManager();
    private final List<MessageListener> listeners = new CopyOnWriteArrayList<>();
    private final List<Message> sent = new ArrayList<>();

    public static TIMManager getInstance() {
        return INSTANCE;
    }

    public void addMessageListener(MessageListener listener) {
        listeners.add(listener);
    }

    public void removeMessageListener(MessageListener listener) {
        listeners.remove(listener);
    }

    /** Hands the message on; a message without a peer or sender is refused with code 6014. */
    public void send(TIMConversationType type, String peer, String sender, String data, SendCallback callback) {
        if (peer == null || peer.isEmpty() || sender == null || sender.isEmpty()) {
            if (callback != null) {
                callback.onError(6014, "not logged in or no peer");
            }
            return;
        }
        final Message message = new Message(type, peer, sender, data);
        synchronized (sent) {
            sent.add(message);
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                for (MessageListener listener : listeners) {
                    listener.onNewMessage(message);
                }
            }
        });
        if (callback != null) {
            callback.onSuccess();
        }
    }

    /** The messages sent so far, oldest first. */
    public List<Message> sentMessages() {
        synchronized (sent) {
            return new ArrayList<>(sent);
        }
    }
}
