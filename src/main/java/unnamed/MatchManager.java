package unnamed;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mm.michat.call.entity.MatchCallLog;
import com.mm.michat.call.entity.MatchingCallInfo;
import com.mm.michat.call.event.QuitMatchCallVideoEvent;
import com.tencent.TIMConversationType;
import com.tencent.TIMManager;

import org.greenrobot.eventbus.EventBus;

/**
 * The user's place in the video match: whether they are matching, the server's messages while
 * they are (a pairing becomes MatchingCallInfo, the queue's news MatchCallLog, the end of their
 * waiting QuitMatchCallVideoEvent, each posted on EventBus), and the call a pairing led to.
 */
public class MatchManager implements TIMManager.MessageListener {

    private static final MatchManager INSTANCE = new MatchManager();
    private final Gson gson = new Gson();
    /**
     * volatile so a value set on one thread is seen by reads on any other.
     */
    private volatile boolean matching;
    private boolean listening;
    private CallParams call;

    public static MatchManager getInstance() {
        return INSTANCE;
    }

    /** Listens for the server's match messages, online for the call a pairing brings. */
    public void prepareMatch() {
        // Makes sure the call manager exists before a pairing can arrive.
        CallManager.getInstance();
        // The flag keeps this listener from being added twice.
        if (!listening) {
            TIMManager.getInstance().addMessageListener(this);
            listening = true;
        }
    }

    public void setMatching(boolean matching) {
        this.matching = matching;
    }

    public boolean isMatching() {
        return matching;
    }

    /** Forgets the call of the last pairing. */
    public void clearMatch() {
        call = null;
    }

    /** Takes the user out of the server's queue and stops listening. */
    public void releaseMatch() {
        // The listener is removed and the flag reset first. prepareMatch can then add it again
        // even while the leave request is under way.
        TIMManager.getInstance().removeMessageListener(this);
        listening = false;
        new MatchApi().joinMatch("leave", new LoadCallback<String>() {
            @Override
            public void onSuccess(String data) {
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                // A failed leave is only logged; the local state is already reset.
                LogUtil.e("MatchManager", "leave: " + errorCode + " " + errorMsg);
            }
        });
    }

    /** The call that the pairing led to. */
    public void bindCall(CallParams callParams) {
        call = callParams;
    }

    @Override
    public void onNewMessage(TIMManager.Message message) {
        // Only one-to-one messages whose peer is the user's own id are read as match messages.
        // Others are ignored.
        if (message.type != TIMConversationType.C2C || !message.peer.equals(ApiCredentials.getUserid())) {
            return;
        }
        JsonObject data;
        try {
            data = new JsonParser().parse(message.data).getAsJsonObject();
        } catch (RuntimeException e) {
            return;
        }
        // A message without cmd, or with an unknown cmd, posts nothing.
        String cmd = data.has("cmd") ? data.get("cmd").getAsString() : "";
        if ("match_success".equals(cmd)) {
            EventBus.getDefault().post(gson.fromJson(data, MatchingCallInfo.class));
        } else if ("match_log".equals(cmd)) {
            EventBus.getDefault().post(gson.fromJson(data, MatchCallLog.class));
        } else if ("match_quit".equals(cmd)) {
            EventBus.getDefault().post(gson.fromJson(data, QuitMatchCallVideoEvent.class));
        }
    }
}
