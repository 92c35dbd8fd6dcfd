/*
 * Starts CallHeartService and LiveTakeTwoService through Robolectric with a heartbeat parcel in
 * the intent, noting the real time of each launch under the peer it beats to. The beats are then
 * read from the IM messages sent since mark, and each is checked for sender, conversation type,
 * order and delay after its own launch. Destroying a service, or starting the call service without
 * a friend id, must leave no further beats.
 */
package com.mm.michat.chat.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Service;
import android.content.Intent;

import com.google.gson.Gson;
import com.mm.michat.app.MiChatApplication;
import com.mm.michat.call.entity.CallHeart;
import com.mm.michat.liveroom.model.LiveTakeTwoHeart;
import com.mm.michat.liveroom.service.LiveTakeTwoService;
import com.tencent.TIMConversationType;
import com.tencent.TIMManager;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import testsupport.AppTestSupport;
import unnamed.ChatConfig;

/**
 * The heartbeat services, started by intent, send their payload over the IM stand-in.
 * They tick on java.util.Timer, whose thread keeps the real clock (Robolectric's does not drive
 * it), so the test waits in real time while the main looper runs the ticks they post to it.
 */
@RunWith(RobolectricTestRunner.class)
public class HeartServicesTest extends AppTestSupport {

    /**
     * Messages sent before this test are skipped by every search.
     */
    private final int mark = TIMManager.getInstance().sentMessages().size();
    /** The real time taken as each service was launched. */
    private final Map<String, Long> launched = new HashMap<>();

    /**
     * The time is noted before the service is created, so each measured delay includes create and
     * start. startCommand passes flags 0 and start id 1.
     */
    private <T extends Service> ServiceController<T> launch(String peer, Class<T> cls, String key, android.os.Parcelable heart) {
        Intent intent = new Intent(MiChatApplication.getContext(), cls).putExtra(key, heart);
        launched.put(peer, System.currentTimeMillis());
        return Robolectric.buildService(cls, intent).create().startCommand(0, 1);
    }

    /**
     * Keeps the peer's messages sent since mark, asserting that each is a one-to-one message from
     * 10001.
     */
    private List<TIMManager.Message> sentTo(String peer) {
        List<TIMManager.Message> all = TIMManager.getInstance().sentMessages();
        List<TIMManager.Message> list = new ArrayList<>();
        for (TIMManager.Message m : all.subList(mark, all.size())) {
            if (m.peer.equals(peer)) {
                assertEquals("10001", m.sender);
                assertEquals(TIMConversationType.C2C, m.type);
                list.add(m);
            }
        }
        return list;
    }

    /**
     * An exact count, so a wait for one beat is met before a second arrives.
     */
    private Condition sent(final String peer, final int count) {
        return new Condition() {
            @Override
            public boolean met() {
                return sentTo(peer).size() == count;
            }
        };
    }

    /**
     * The peer's beats, in order, each no earlier than it is due after its service's launch (a
     * Timer never fires early) and at most a few seconds late.
     */
    private void assertBeats(String peer, long... due) {
        // Each beat's delay from its launch must fall in the range from due to due plus 5000 ms.
        List<TIMManager.Message> beats = sentTo(peer);
        assertEquals(due.length, beats.size());
        for (int i = 0; i < due.length; i++) {
            long after = beats.get(i).time - launched.get(peer);
            assertTrue(peer + " beat " + i + " sent " + after + " ms after launch", after >= due[i] && after < due[i] + 5000);
        }
    }

    private static LiveTakeTwoHeart liveHeart(int type) {
        LiveTakeTwoHeart heart = new LiveTakeTwoHeart();
        heart.type = type;
        return heart;
    }

    @Test
    public void heartbeatsGoToThePeerAndTheRoomOnScheduleUntilDestroyed() {
        CallHeart callHeart = new CallHeart();
        callHeart.friendid = "10002";
        ServiceController<CallHeartService> call = launch("10002", CallHeartService.class, CallHeartService.callHeartExtra, callHeart);
        // Each live service is launched right after ROOM_ID is set. room0 keeps getting beats
        // after ROOM_ID changes, so each service is expected to keep its own room.
        ChatConfig.ROOM_ID = "room0";
        ServiceController<LiveTakeTwoService> live0 = launch("room0", LiveTakeTwoService.class, LiveTakeTwoService.EXTRA_HEART, liveHeart(0));
        ChatConfig.ROOM_ID = "room1";
        ServiceController<LiveTakeTwoService> live1 = launch("room1", LiveTakeTwoService.class, LiveTakeTwoService.EXTRA_HEART, liveHeart(1));

        await(sent("room1", 1));
        // room1 is destroyed after its first beat, so it must end with exactly one.
        live1.destroy();
        await(sent("10002", 1));
        await(sent("room0", 2));
        await(sent("10002", 2));
        call.destroy();
        live0.destroy();

        // The call beat is due 2000 ms after launch and again 10000 ms later; the live beats are
        // due at 100 ms and again at 10100 ms.
        assertBeats("10002", 2000, 12000);
        // The payload decodes back to the heart it was launched with: its friend id or its type.
        assertEquals("10002", new Gson().fromJson(sentTo("10002").get(1).data, CallHeart.class).friendid);
        assertBeats("room0", 100, 10100);
        assertEquals(0, new Gson().fromJson(sentTo("room0").get(1).data, LiveTakeTwoHeart.class).type);
        assertBeats("room1", 100);
        assertEquals(1, new Gson().fromJson(sentTo("room1").get(0).data, LiveTakeTwoHeart.class).type);
    }

    @Test
    public void aStartWithoutAPeerAndADestroyBeforeTheFirstBeatSendNothing() {
        CallHeart callHeart = new CallHeart();
        callHeart.friendid = "10003";
        // Destroyed before its 2000 ms beat is due. The second start has no friend id.
        launch("10003", CallHeartService.class, CallHeartService.callHeartExtra, callHeart).destroy();
        launch("", CallHeartService.class, CallHeartService.callHeartExtra, new CallHeart());
        // The static timer is null after both starts: the destroy cleared it and the start without
        // a peer set none.
        assertNull(CallHeartService.heartTimer);
        // Waits past the 2000 ms due time of the destroyed service, yet nothing was sent.
        settle(2500);
        assertEquals(0, sentTo("10003").size());
    }

    @Test
    public void theStopStringStopsTheCallHeartbeatService() {
        CallHeart callHeart = new CallHeart();
        callHeart.friendid = "10004";
        ServiceController<CallHeartService> call = launch("10004", CallHeartService.class, CallHeartService.callHeartExtra, callHeart);
        // The plain string posted on the default EventBus makes the service stop itself.
        EventBus.getDefault().post("stopself");
        assertTrue(shadowOf(call.get()).isStoppedBySelf());
        call.destroy();
    }
}
