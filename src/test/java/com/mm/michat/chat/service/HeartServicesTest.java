package com.mm.michat.chat.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Service;
import android.content.Intent;

import com.google.gson.Gson;
import com.mm.michat.app.MiChatApplication;
import com.mm.michat.call.entity.CallHeart;
import com.mm.michat.liveroom.model.LiveTakeTwoHeart;
import com.mm.michat.liveroom.service.LiveTakeTwoService;
import com.tencent.TIMConversationType;
import com.tencent.TIMManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;
import testsupport.AppTestSupport;
import unnamed.ChatConfig;

/**
 * Job G: the heartbeat services, started by intent, send their payload over the IM stand-in.
 * They tick on java.util.Timer, whose thread keeps the real clock (Robolectric's does not drive
 * it), so the test waits in real time while the main looper runs the ticks they post to it.
 */
@RunWith(RobolectricTestRunner.class)
public class HeartServicesTest {

    private StubServer server;
    private long start;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startServer("10001");
        start = System.currentTimeMillis();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static <T extends Service> ServiceController<T> launch(Class<T> cls, String key, android.os.Parcelable heart) {
        Intent intent = new Intent(MiChatApplication.getContext(), cls).putExtra(key, heart);
        return Robolectric.buildService(cls, intent).create().startCommand(0, 1);
    }

    private List<TIMManager.Message> sentTo(String peer) {
        List<TIMManager.Message> list = new ArrayList<>();
        for (TIMManager.Message m : TIMManager.getInstance().sentMessages()) {
            if (m.peer.equals(peer) && m.time >= start) {
                assertEquals("10001", m.sender);
                assertEquals(TIMConversationType.C2C, m.type);
                list.add(m);
            }
        }
        return list;
    }

    /** A Timer tick comes no earlier than its time, and may come somewhat late. */
    private static void assertAt(long from, long expected, TIMManager.Message m) {
        long after = m.time - from;
        assertTrue("sent " + after + " ms after, expected " + expected, after >= expected && after < expected + 1500);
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
        ServiceController<CallHeartService> call = launch(CallHeartService.class, CallHeartService.callHeartExtra, callHeart);
        ChatConfig.ROOM_ID = "room0";
        ServiceController<LiveTakeTwoService> live0 = launch(LiveTakeTwoService.class, LiveTakeTwoService.EXTRA_HEART, liveHeart(0));
        ChatConfig.ROOM_ID = "room1";
        ServiceController<LiveTakeTwoService> live1 = launch(LiveTakeTwoService.class, LiveTakeTwoService.EXTRA_HEART, liveHeart(1));

        AppTestSupport.await(new AppTestSupport.Condition() {
            @Override
            public boolean met() {
                return sentTo("10002").size() == 1;
            }
        });
        live1.destroy();
        assertEquals(1, sentTo("room0").size());
        assertEquals(1, sentTo("room1").size());
        AppTestSupport.settle(9000);
        AppTestSupport.await(new AppTestSupport.Condition() {
            @Override
            public boolean met() {
                return sentTo("10002").size() == 2;
            }
        });
        call.destroy();
        live0.destroy();

        List<TIMManager.Message> toPeer = sentTo("10002");
        assertAt(start, 2000, toPeer.get(0));
        assertAt(start, 12000, toPeer.get(1));
        assertEquals("10002", new Gson().fromJson(toPeer.get(1).data, CallHeart.class).friendid);
        List<TIMManager.Message> toRoom = sentTo("room0");
        assertEquals(2, toRoom.size());
        assertAt(start, 100, toRoom.get(0));
        assertAt(start, 10100, toRoom.get(1));
        assertEquals(0, new Gson().fromJson(toRoom.get(1).data, LiveTakeTwoHeart.class).type);
        toRoom = sentTo("room1");
        assertEquals(1, toRoom.size());
        assertAt(start, 100, toRoom.get(0));
        assertEquals(1, new Gson().fromJson(toRoom.get(0).data, LiveTakeTwoHeart.class).type);
    }

    @Test
    public void aStartWithoutAPeerAndADestroyBeforeTheFirstBeatSendNothing() {
        CallHeart callHeart = new CallHeart();
        callHeart.friendid = "10003";
        launch(CallHeartService.class, CallHeartService.callHeartExtra, callHeart).destroy();
        launch(CallHeartService.class, CallHeartService.callHeartExtra, new CallHeart());
        assertNull(CallHeartService.heartTimer);
        AppTestSupport.settle(2500);
        assertEquals(0, sentTo("10003").size());
    }
}
