package com.mm.michat.chat.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mm.michat.R;
import com.mm.michat.common.base.MichatTitleBar;
import com.tencent.TIMConversationType;
import com.tencent.TIMManager;

import unnamed.ApiCredentials;
import unnamed.DensityUtils;
import unnamed.ToastUtil;

/**
 * The chat with one user (extra "userid"): the title tells whom it is with, the texts the two
 * send each other over the IM service are listed, and a box sends one.
 */
public class MiChatActivity extends AppCompatActivity implements MichatTitleBar.TitleBarCall, TIMManager.MessageListener {

    public static final String KEY_USERID = "userid";
    public static final String KEY_FROM = "from";

    public String userid;
    public TextView messagesView;
    public EditText inputView;

    /** The opener of chats: getInstance().openChat(...). */
    public static MiChatActivity getInstance() {
        return new MiChatActivity();
    }

    /** Opens the chat with the user; from names the page that opens it. */
    public void openChat(Context context, int requestCode, String userid, String from) {
        Intent intent = new Intent(context, MiChatActivity.class).putExtra(KEY_USERID, userid).putExtra(KEY_FROM, from);
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, requestCode);
        } else {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        userid = getIntent().getStringExtra(KEY_USERID);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        MichatTitleBar titleBar = new MichatTitleBar(this);
        titleBar.setLeftImage(R.drawable.ic_top_back);
        titleBar.setCenterText(userid, R.color.TextColorPrimary);
        titleBar.setTitleBarCall(this);
        root.addView(titleBar);
        messagesView = new TextView(this);
        int padding = DensityUtils.dp2px(this, 12);
        messagesView.setPadding(padding, padding, padding, padding);
        root.addView(messagesView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        LinearLayout inputRow = new LinearLayout(this);
        inputView = new EditText(this);
        inputRow.addView(inputView, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        Button send = new Button(this);
        send.setText("发送");
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                send(inputView.getText().toString());
            }
        });
        inputRow.addView(send);
        root.addView(inputRow);
        setContentView(root);
        TIMManager.getInstance().addMessageListener(this);
    }

    void send(String text) {
        if (text.trim().isEmpty()) {
            return;
        }
        TIMManager.getInstance().send(TIMConversationType.C2C, userid, ApiCredentials.getUserid(), text, new TIMManager.SendCallback() {
            @Override
            public void onError(int code, String desc) {
                ToastUtil.show(desc);
            }

            @Override
            public void onSuccess() {
                inputView.setText("");
            }
        });
    }

    /** A text between this user and the peer, either way, goes on the list. */
    @Override
    public void onNewMessage(final TIMManager.Message message) {
        final String me = ApiCredentials.getUserid();
        final boolean mine = me.equals(message.sender) && userid.equals(message.peer);
        if (message.type != TIMConversationType.C2C || !(mine || userid.equals(message.sender) && me.equals(message.peer))) {
            return;
        }
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                messagesView.append((mine ? me : userid) + ": " + message.data + "\n");
            }
        });
    }

    @Override
    protected void onDestroy() {
        TIMManager.getInstance().removeMessageListener(this);
        super.onDestroy();
    }

    @Override
    public void left_1_click() {
        finish();
    }

    @Override
    public void right_1_click() {
    }
}
