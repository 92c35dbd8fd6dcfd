/*
 * Runs FaceAuthActivity and FaceAuthResultActivity against a StubServer logged in as 10001, a
 * LivenessCamera pointed at an image file, and an EventBus subscriber that collects head photo
 * events. setUp resets the activity's static head photo fields, the camera and the cached head
 * file, so no test sees another's state; tearDown unregisters and stops the server. pick hands a
 * file back as the picked image, check runs a whole liveness check up to the result screen's
 * intent, and the await helpers poll the head URL or the latest dialog.
 */
package com.mm.michat.common.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.mm.michat.R;
import com.mm.michat.chat.ui.activity.MiChatActivity;
import com.mm.michat.utils.FileUtil;
import com.tencent.TIMConversationType;
import com.tencent.TIMManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import facesdk.LivenessCamera;
import stubserver.StubServer;
import testsupport.AppTestSupport;
import unnamed.ApiCredentials;
import unnamed.AppConstants;
import unnamed.ConfirmDialog;
import unnamed.HeadPhotoUpdateEvent;
import unnamed.SharedPrefs;

/** The face check, from the head photo's upload through the liveness check to its result screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FaceAuthTest {

    /**
     * The two images the server compares, used as the head photo or as the face in front of the
     * camera.
     */
    private static final File HEAD_BLUE = new File("stubs/data/head_10001.png");
    private static final File HEAD_PINK = new File("stubs/data/head_10002.png");

    private StubServer server;
    /**
     * Filled by the subscriber below in arrival order, so tests can count how many head updates
     * were posted.
     */
    private final List<HeadPhotoUpdateEvent> headEvents = new ArrayList<>();

    @Subscribe
    public void onHeadPhotoUpdate(HeadPhotoUpdateEvent event) {
        headEvents.add(event);
    }

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startServer("10001");
        // These static fields outlive an activity, so they are cleared for each test.
        FaceAuthActivity.headPhotoUrl = FaceAuthActivity.headPhotoParamA = FaceAuthActivity.headPhotoParamB = "";
        LivenessCamera.lookAt(null);
        // Deleting the cached head file makes check wait for a fresh download.
        new File(FileUtil.HEAD_PHOTO_PATH).delete();
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        server.stop();
    }

    @Test
    public void uploadedHeadPhotoFollowsTheServersCompare() {
        FaceAuthActivity activity = open("");
        // Read before the pick, so the await below sees the change.
        String oldHead = ApiCredentials.getHeadUrl();
        // The same face as the head photo ("1"): it becomes the head photo, on the server too.
        pick(activity, R.id.img_modify_head, HEAD_BLUE);
        awaitHead(oldHead);
        String newHead = ApiCredentials.getHeadUrl();
        // A matching face updates the credentials, the activity's field, the server record and the
        // posted event alike.
        assertEquals(newHead, FaceAuthActivity.headPhotoUrl);
        assertEquals(newHead, StubServer.str(server.users.get("10001"), "headpho"));
        assertEquals(newHead, headEvents.get(0).url);
        // Another face ("0"): the head photo stays and the re-upload question comes.
        pick(activity, R.id.img_modify_head, HEAD_PINK);
        // With a different face the credentials and the server keep the previous head, although
        // the activity's field moves to the new upload.
        ConfirmDialog dialog = awaitDialog();
        assertTrue(text(dialog, R.id.txt_content).contains("前后两张图片对比不一样"));
        assertEquals("重新上传头像", text(dialog, R.id.btn_confirm));
        assertEquals(newHead, ApiCredentials.getHeadUrl());
        assertEquals(newHead, StubServer.str(server.users.get("10001"), "headpho"));
        assertNotEquals(newHead, FaceAuthActivity.headPhotoUrl);
        dialog.findViewById(R.id.btn_confirm).performClick();
        // The dialog's confirm button opens the picker again for a result.
        assertEquals(103, shadowOf(activity).getNextStartedActivityForResult().requestCode);
    }

    @Test
    public void aPickedImageThatCannotBeReadLeavesNoLoadingUp() {
        FaceAuthActivity activity = open("");
        activity.findViewById(R.id.img_modify_head).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        // An image URI that cannot be read must leave no loading dialog showing.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/404")));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void withoutHeadPhotoTheStartIsRefusedAndTheFirstUploadStartsTheCheck() {
        // 10003 gets no head photo, so the modify view is hidden and the add view is used instead.
        server.users.get("10003").addProperty("headpho", "");
        AppTestSupport.login(server, "10003");
        FaceAuthActivity activity = open("");
        assertEquals(View.GONE, activity.findViewById(R.id.img_modify_head).getVisibility());
        activity.findViewById(R.id.btn_start_face_auth).performClick();
        AppTestSupport.settle(100);
        // Start without a head photo is refused with a toast and opens no dialog.
        assertEquals("请先上传您的个人头像", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
        // No head photo to compare with (""): it becomes the head photo and the check starts at
        // once; nobody is in front of the camera, so the check is cancelled (900001).
        pick(activity, R.id.img_add_head, HEAD_BLUE);
        awaitHead("");
        // The first upload becomes the head photo both locally and on the server.
        assertEquals(ApiCredentials.getHeadUrl(), StubServer.str(server.users.get("10003"), "headpho"));
        ConfirmDialog dialog = awaitDialog();
        assertTrue(text(dialog, R.id.txt_content).startsWith("真的需要退出认证吗"));
        assertEquals("放弃认证", text(dialog, R.id.btn_cancel));
        dialog.findViewById(R.id.btn_cancel).performClick();
        // Choosing to give up finishes the screen.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void passingAndFailingChecksAreRecordedAndShown() {
        // System and personal settings are seeded before the two checks run.
        new SharedPrefs(AppConstants.SYSTEM_SETTING_PREF).putStringValue(AppConstants.SpKeys.SYS_PARAM_DATA, "{\"config\":{\"face_compare_dif\":\"3\"}}");
        new SharedPrefs(AppConstants.SYSTEM_SETTING_PREF).putStringValue(AppConstants.SpKeys.SAVE_PERSONAL_DATA, "{\"verify\":\"1\"}");
        // A matching face passes: the server records face auth as 1 and one head event is posted.
        Intent result = check(HEAD_BLUE);
        assertTrue(result.getBooleanExtra("isAuthOK", false));
        assertEquals("1", StubServer.str(server.users.get("10001"), "faceauth"));
        assertEquals(1, headEvents.size());
        // A different face fails: the server records 0, keeps both attempts, and no further head
        // event is posted.
        result = check(HEAD_PINK);
        assertFalse(result.getBooleanExtra("isAuthOK", true));
        assertEquals("0", StubServer.str(server.users.get("10001"), "faceauth"));
        assertEquals(2, server.list("faceauths").size());
        assertEquals(1, headEvents.size());
    }

    @Test
    public void resultScreenButtons() {
        // A passed result shows only the first button, which finishes the screen without opening
        // anything.
        FaceAuthResultActivity passed = result(true);
        assertEquals(View.GONE, passed.findViewById(R.id.btn_2).getVisibility());
        assertEquals(View.GONE, passed.findViewById(R.id.rb_lianxikefu).getVisibility());
        passed.findViewById(R.id.btn_1).performClick();
        assertTrue(passed.isFinishing());
        assertNull(shadowOf(passed).getNextStartedActivity());

        // Without a stored system user, the contact support button stays hidden.
        assertEquals(View.GONE, result(false).findViewById(R.id.rb_lianxikefu).getVisibility());
        new SharedPrefs(SharedPrefs.sysSettingPrefName).putStringValue(SharedPrefs.systemUser, "10002");
        FaceAuthActivity.headPhotoParamB = "http://127.0.0.1/new_head.png";
        FaceAuthResultActivity failed = result(false);
        assertEquals("身份认证未通过", text(failed, R.id.txt_result1));
        assertEquals("暂不认证", text(failed, R.id.btn_2));
        assertEquals(View.VISIBLE, failed.findViewById(R.id.rb_lianxikefu).getVisibility());
        // Retry reopens FaceAuthActivity with headPhotoParamB as the uploaded head and finishes
        // the result screen.
        failed.findViewById(R.id.btn_1).performClick();
        Intent retry = shadowOf(failed).getNextStartedActivity();
        assertEquals(FaceAuthActivity.class.getName(), retry.getComponent().getClassName());
        assertEquals("http://127.0.0.1/new_head.png", retry.getStringExtra("upload_headpho_url"));
        assertTrue(failed.isFinishing());

        // Not now closes the result screen and the FaceAuthActivity opened before it.
        FaceAuthActivity faceAuth = open("");
        FaceAuthResultActivity notNow = result(false);
        notNow.findViewById(R.id.btn_2).performClick();
        assertTrue(notNow.isFinishing());
        assertTrue(faceAuth.isFinishing());
    }

    @Test
    public void supportChatShowsWhatCustomerServiceSends() {
        // The stored system user is the support contact whose chat the button opens.
        new SharedPrefs(SharedPrefs.sysSettingPrefName).putStringValue(SharedPrefs.systemUser, "10002");
        FaceAuthResultActivity failed = result(false);
        failed.findViewById(R.id.rb_lianxikefu).performClick();
        final MiChatActivity chat = Robolectric.buildActivity(MiChatActivity.class,
                shadowOf(failed).getNextStartedActivity()).setup().get();
        // Only the message from 10002 must show; the one involving 10003 is left out.
        TIMManager.getInstance().send(TIMConversationType.C2C, "10001", "10003", "别人的消息", null);
        TIMManager.getInstance().send(TIMConversationType.C2C, "10001", "10002", "您好，请问有什么可以帮您", null);
        AppTestSupport.await(new AppTestSupport.Condition() {
            @Override
            public boolean met() {
                return text(chat, R.id.tv_messages).equals("10002: 您好，请问有什么可以帮您\n");
            }
        });
    }

    /** Runs a check with the image in front of the camera; the result screen that it opens. */
    private Intent check(File face) {
        // Waits until the head photo is cached on disk before the check can start.
        final FaceAuthActivity activity = open("");
        AppTestSupport.await(new AppTestSupport.Condition() {
            @Override
            public boolean met() {
                return new File(FileUtil.HEAD_PHOTO_PATH).isFile();
            }
        });
        LivenessCamera.lookAt(face);
        activity.findViewById(R.id.btn_start_face_auth).performClick();
        // Advances the main looper 200 ms so the tasks the start click posted run before the wait.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        AppTestSupport.await(new AppTestSupport.Condition() {
            @Override
            public boolean met() {
                // Peeks without taking, so the intent is still there to be read after the
                // finishing check.
                return shadowOf(activity).peekNextStartedActivity() != null;
            }
        });
        assertTrue(activity.isFinishing());
        Intent result = shadowOf(activity).getNextStartedActivity();
        assertEquals(FaceAuthResultActivity.class.getName(), result.getComponent().getClassName());
        return result;
    }

    private FaceAuthActivity open(String uploadedHead) {
        return Robolectric.buildActivity(FaceAuthActivity.class,
                new Intent().putExtra("upload_headpho_url", uploadedHead)).setup().get();
    }

    private FaceAuthResultActivity result(boolean ok) {
        return Robolectric.buildActivity(FaceAuthResultActivity.class, new Intent().putExtra("isAuthOK", ok)).setup().get();
    }

    /** Taps the view that opens the picker and hands the image back as the picked one. */
    private void pick(Activity activity, int viewId, File image) {
        // The click must start an ACTION_PICK for a result, and the file's absolute URI is
        // returned as the picked image.
        activity.findViewById(viewId).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, picker.intent.getAction());
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image.getAbsoluteFile())));
    }

    /**
     * Met as soon as the head URL differs from the given one; with an empty string, any set URL
     * counts.
     */
    private void awaitHead(final String oldHead) {
        AppTestSupport.await(new AppTestSupport.Condition() {
            @Override
            public boolean met() {
                return !ApiCredentials.getHeadUrl().equals(oldHead);
            }
        });
    }

    /**
     * Only a ConfirmDialog that is showing counts, so dialogs of other kinds are passed over.
     */
    private ConfirmDialog awaitDialog() {
        AppTestSupport.await(new AppTestSupport.Condition() {
            @Override
            public boolean met() {
                Dialog dialog = ShadowDialog.getLatestDialog();
                return dialog instanceof ConfirmDialog && dialog.isShowing();
            }
        });
        return (ConfirmDialog) ShadowDialog.getLatestDialog();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }
}
