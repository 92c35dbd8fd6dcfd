/*
 * A one-to-one text chat screen. openChat starts it with the peer's userid; initView wires the
 * send button and adds a message listener that onDestroy removes. send() posts the typed text
 * through TIMManager and appends it locally only after success. The listener appends only C2C
 * messages sent by this peer to the logged-in user, so other chats never appear here.
 */
package com.mm.michat.chat.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.mm.michat.R;
import com.mm.michat.common.base.MichatBaseActivity;
import com.tencent.TIMConversationType;
import com.tencent.TIMManager;

import unnamed.ApiCredentials;
import unnamed.StringUtils;
import unnamed.ToastUtil;

/**
 * Chat with a user: whom it is with, a box to send a message, and the messages sent here and
 * those that the user sends while it is open.
 */
public class MiChatActivity extends MichatBaseActivity {

    public static final String DEFAULT_FROM = "chat";
    public static final String EXTRA_USERID = "userid";
    public static final String EXTRA_FROM = "from";
    public static final String EXTRA_TYPE = "type";

    /**
     * The object that getInstance hands out. openChat uses it only as a launcher and builds a
     * fresh Intent on each call.
     */
    private static MiChatActivity launcher;
    private String userid;
    private TextView messagesView;
    private EditText inputView;
    private final TIMManager.MessageListener replies = new TIMManager.MessageListener() {
        @Override
        public void onNewMessage(TIMManager.Message message) {
            // Shows a message only if it is C2C, sent by this chat's peer and addressed to the
            // current user.
            if (message.type == TIMConversationType.C2C && message.sender.equals(userid)
                    && message.peer.equals(ApiCredentials.getUserid())) {
                messagesView.append(userid + ": " + message.data + "\n");
            }
        }
    };

    /** What opens the chat screen. */
    public static synchronized MiChatActivity getInstance() {
        if (launcher == null) {
            launcher = new MiChatActivity();
        }
        return launcher;
    }

    public void openChat(Context context, int type, String userid, String from) {
        Intent intent = new Intent(context, MiChatActivity.class).putExtra(EXTRA_USERID, userid)
                .putExtra(EXTRA_TYPE, type).putExtra(EXTRA_FROM, from);
        // A context that is not an Activity has no task to start into, so NEW_TASK is added before
        // startActivity.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_michat;
    }

    @Override
    protected void getIntentData() {
        userid = getIntent().getStringExtra(EXTRA_USERID);
    }

    @Override
    protected void initTopTitleBar() {
        // Shows the raw userid as the title. This works because getIntentData runs before
        // initTopTitleBar in the base template.
        titleBar.setCenterText(userid, R.color.TextColorPrimary);
    }

    @Override
    protected void initView() {
        messagesView = (TextView) findViewById(R.id.tv_messages);
        inputView = (EditText) findViewById(R.id.et_message);
        findViewById(R.id.tv_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                send();
            }
        });
        // Paired with removeMessageListener in onDestroy; without that, the manager would keep
        // this screen's listener after it closes.
        TIMManager.getInstance().addMessageListener(replies);
    }

    @Override
    protected void onDestroy() {
        TIMManager.getInstance().removeMessageListener(replies);
        super.onDestroy();
    }

    private void send() {
        final String text = inputView.getText().toString();
        // Empty input sends nothing.
        if (StringUtils.isEmpty(text)) {
            return;
        }
        TIMManager.getInstance().send(TIMConversationType.C2C, userid, ApiCredentials.getUserid(), text, new TIMManager.SendCallback() {
            @Override
            public void onError(int code, String desc) {
                ToastUtil.showToast(desc);
            }

            @Override
            public void onSuccess() {
                // The box is cleared and the line echoed only on success, so a failed send keeps
                // the text for another try.
                inputView.setText("");
                messagesView.append("我: " + text + "\n");
            }
        });
    }
}
