/*
 * Robolectric tests that show the shared dialogs on a bare Activity themed AppTheme, read their
 * views by id, click them, and check whether they are showing, which intents were started and how
 * often listeners ran. The same class checks the defaults of SharedPrefs, the trimming in
 * ClipboardUtils and CountdownButton on Robolectric's clock. It does not extend AppTestSupport, so
 * no server or session is involved.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.Layout;
import android.text.Spannable;
import android.view.MotionEvent;
import android.widget.Button;
import android.widget.TextView;

import com.mm.michat.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.atomic.AtomicInteger;

/** The shared dialogs on an activity, and the rules of the shared helpers. */
@RunWith(RobolectricTestRunner.class)
public class BaseDialogsTest {

    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The theme is set before any dialog is built, so dialogs created from this activity
        // inflate with the app's attributes.
        activity.setTheme(R.style.AppTheme);
    }

    @Test
    public void ruleDialogRoutesItsLinksAndClosesOnTheButton() {
        // The content is HTML; the test expects the tags stripped and the link kept as a span over
        // the text 客服.
        RuleDialog dialog = new RuleDialog(activity, "规则", "看<a href=\"in://sendmsg?userid=10003\">客服</a>", true);
        dialog.show();
        TextView title = dialog.findViewById(R.id.tv_title);
        TextView content = dialog.findViewById(R.id.tv_content);
        assertEquals("规则", title.getText().toString());
        assertEquals("看客服", content.getText().toString());
        // Idling lets the text view lay out, so getLayout() is not null below.
        ShadowLooper.idleMainLooper();
        Layout layout = content.getLayout();
        // In 看客服, index 2 is the left edge of 服, inside the link span over indices 1–2; y is one
        // pixel above the first baseline, within that line.
        float x = content.getTotalPaddingLeft() + layout.getPrimaryHorizontal(2);
        float y = content.getTotalPaddingTop() + layout.getLineBaseline(0) - 1;
        // DOWN and then UP are both sent because a link movement method fires the click on UP.
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            content.getMovementMethod().onTouchEvent(content, (Spannable) content.getText(), MotionEvent.obtain(0, 0, action, x, y, 0));
        }
        Intent opened = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals("com.mm.michat.chat.ui.activity.MiChatActivity", opened.getComponent().getClassName());
        assertEquals("10003", opened.getStringExtra("userid"));
        dialog.findViewById(R.id.button_iknow).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void singleButtonDialogShowsTextsAndLeavesClosingToItsListener() {
        // Only calls with confirm set to true are counted.
        final AtomicInteger clicks = new AtomicInteger();
        SingleButtonDialog dialog = new SingleButtonDialog(activity, R.style.CenterDialog, "提示", "副标题",
                new SingleButtonDialog.OnConfirmListener() {
                    @Override
                    public void onClick(Dialog d, boolean confirm) {
                        if (confirm) {
                            clicks.incrementAndGet();
                        }
                    }
                }).setButtonText("好的").setHideSubTitle(true);
        dialog.show();
        assertEquals("提示", ((TextView) dialog.findViewById(R.id.txt_title)).getText().toString());
        assertEquals("好的", ((TextView) dialog.findViewById(R.id.submit)).getText().toString());
        assertEquals(android.view.View.GONE, dialog.findViewById(R.id.txt_sub_title).getVisibility());
        dialog.findViewById(R.id.submit).performClick();
        assertEquals(1, clicks.get());
        // After its listener ran once the dialog is still up: the click hands the closing decision
        // to the listener.
        assertTrue(dialog.isShowing());

        // With a null listener and without setHideSubTitle, the subtitle view shows its text.
        SingleButtonDialog withSubTitle = new SingleButtonDialog(activity, R.style.CenterDialog, "提示", "副标题", null);
        withSubTitle.show();
        assertEquals("副标题", ((TextView) withSubTitle.findViewById(R.id.txt_sub_title)).getText().toString());
    }

    @Test
    public void permissionDialogButtonsCloseOnlyWithAListener() {
        final AtomicInteger opened = new AtomicInteger();
        PermissionDialog dialog = new PermissionDialog(activity);
        dialog.setMessage("需要麦克风权限");
        dialog.setOpenPm("开启", new PermissionDialog.OpenPmListener() {
            @Override
            public void onOpenPm() {
                opened.incrementAndGet();
            }
        });
        dialog.show();
        assertEquals("需要麦克风权限", ((TextView) dialog.findViewById(R.id.tv_pmtype)).getText().toString());
        assertEquals("开启", ((TextView) dialog.findViewById(R.id.rb_openpm)).getText().toString());
        // This label was not set by the test, so it is the dialog's own default.
        assertEquals("如何开启", ((TextView) dialog.findViewById(R.id.rb_howtoopen)).getText().toString());
        // No listener was set for the close icon here, and the click leaves the dialog open.
        dialog.findViewById(R.id.iv_close).performClick();
        assertTrue(dialog.isShowing());
        // rb_openpm got its listener through setOpenPm, so its click both dismisses the dialog and
        // runs the listener once.
        dialog.findViewById(R.id.rb_openpm).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(1, opened.get());
    }

    @Test
    public void followAndPortraitDialogsHandOnTheirTaps() {
        final AtomicInteger taps = new AtomicInteger();
        FollowAnchorDialog follow = new FollowAnchorDialog(activity, R.style.BottomDialog, "小美", null);
        follow.setFollowClickListener(new FollowAnchorDialog.OnFollowClickListener() {
            @Override
            public void onFollowClick() {
                taps.incrementAndGet();
            }
        });
        follow.show();
        assertEquals("小美", ((TextView) follow.findViewById(R.id.tv_name)).getText().toString());
        follow.findViewById(R.id.rb_sure).performClick();
        assertFalse(follow.isShowing());

        PortraitSpecDialog portrait = new PortraitSpecDialog(activity);
        portrait.setLinkUrl("https://example.org/spec");
        portrait.setCommitListener(new PortraitSpecDialog.OnCommitListener() {
            @Override
            public void onCommit() {
                taps.incrementAndGet();
            }
        });
        portrait.show();
        portrait.findViewById(R.id.tv_coverprompt).performClick();
        // Tapping the cover prompt starts an activity whose data is the URL given to setLinkUrl.
        assertEquals("https://example.org/spec", Shadows.shadowOf(activity).getNextStartedActivity().getDataString());
        portrait.findViewById(R.id.rb_commit).performClick();
        assertFalse(portrait.isShowing());
        // One tap comes from rb_sure on the follow dialog and one from rb_commit on the portrait
        // dialog, giving 2.
        assertEquals(2, taps.get());
    }

    @Test
    public void sharedPrefsDefaultsAndEachInstanceWritesItsOwnFile() {
        // Robolectric gives each test a fresh application, so these are the unwritten defaults,
        // which differ by key: volume 1, settingParam false, onceMatchHintKey true.
        assertEquals(1, SharedPrefs.getSysSettingInt("volume"));
        assertFalse(SharedPrefs.getFirstRunBoolean(SharedPrefs.settingParam));
        assertTrue(SharedPrefs.getFirstRunBoolean(SharedPrefs.onceMatchHintKey));

        SharedPrefs prefs = new SharedPrefs(SharedPrefs.PREFS_NAME);
        SharedPrefs.putSysSettingInt("volume", 3);
        prefs.put("count", 2);
        // The -1 default would show if the instance had written to a file other than PREFS_NAME.
        assertEquals(2, activity.getSharedPreferences(SharedPrefs.PREFS_NAME, Context.MODE_PRIVATE).getInt("count", -1));
        assertEquals(3, SharedPrefs.getSysSettingInt("volume"));
    }

    @Test
    public void clipboardReadsEmptyAsNoText() {
        // An empty clipboard reads as an empty string.
        assertEquals("", ClipboardUtils.getClipboardText(activity));
        ClipboardUtils.copyText(activity, " 10003 ");
        // Copying " 10003 " reads back as 10003, with the spaces trimmed.
        assertEquals("10003", ClipboardUtils.getClipboardText(activity));
    }

    @Test
    public void countdownButtonCountsDownThenRestores() {
        Button button = new Button(activity);
        final AtomicInteger finished = new AtomicInteger();
        // With 3 and 1, the trace below shows (3) right after start and (2) one second later on
        // Robolectric's clock.
        CountdownButton countdown = new CountdownButton(button, "获取验证码", "重新获取", 3, 1);
        countdown.setOnFinishListener(new CountdownButton.OnFinishListener() {
            @Override
            public void finish() {
                finished.incrementAndGet();
            }
        });
        countdown.start();
        ShadowLooper.idleMainLooper();
        assertFalse(button.isEnabled());
        assertEquals("重新获取(3)", button.getText().toString());
        // These calls move Robolectric's clock instead of sleeping, so the ticks run at once.
        ShadowLooper.idleMainLooper(1000, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertEquals("重新获取(2)", button.getText().toString());
        // Another 2500 ms brings the total to 3500 ms, past the third second, by which point the
        // button is enabled again, shows its first text, and the finish listener has run exactly
        // once.
        ShadowLooper.idleMainLooper(2500, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertTrue(button.isEnabled());
        assertEquals("获取验证码", button.getText().toString());
        assertEquals(1, finished.get());
    }
}
