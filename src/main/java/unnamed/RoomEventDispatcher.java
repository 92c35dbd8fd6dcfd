/*
 * Receives room lifecycle callbacks from the ILiveEventHandler base and forwards each one, with
 * its arguments unchanged, to a single RoomEventHandler registered through setHandler. The
 * dispatcher is a shared instance created on the first call to getInstance. Callbacks that arrive
 * while no handler is set are dropped, not queued, so a handler must be set before the events it
 * needs. Only room creation success is also logged.
 */
package unnamed;

import android.util.Log;

import com.tencent.ilivesdk.listener.ILiveEventHandler;

public class RoomEventDispatcher extends  ILiveEventHandler {
    /**
     * Resolves to the runtime class's simple name, so a subclass would log under its own name.
     */
    String TAG =getClass().getSimpleName();
    public static RoomEventDispatcher instance;
    RoomEventHandler handler;
    public static RoomEventDispatcher getInstance(){
        if(instance==null){
            instance = new RoomEventDispatcher();
        }
        return instance;
    }
    /**
     * Replaces any earlier handler, so only one handler receives events at a time.
     */
    public void setHandler(RoomEventHandler handler){
        this.handler = handler;
    }
    public void clearHandler(){
        if(handler != null){
            handler = null;
        }
    }
    /**
     * Logs after forwarding, and logs even when no handler is set.
     */
    @Override
    public void onCreateRoomSuccess(int roomId, String groupId) {
        if(handler!=null)
            handler.onCreateRoomSuccess(roomId,groupId);
        Log.i(TAG, "onCreateRoomSuccess roomId|" + roomId+"|"+groupId);
    }

    @Override
    public void onCreateRoomFailed(int roomId, String groupId, int errorCode, String errorMsg) {
        if(handler!=null) {
            handler.onCreateRoomFailed( roomId,  groupId,  errorCode,  errorMsg);
        }
    }

    @Override
    public void onJoinRoomSuccess(final int roomId, final String groupId) {
        if(handler!=null) {
            handler.onJoinRoomSuccess( roomId,  groupId);
        }
    }

    @Override
    public void onJoinRoomFailed(final int roomId,  final String groupId, final int error, final String errorInfo) {
        if(handler!=null) {
            handler.onJoinRoomFailed(  roomId, groupId,  error,  errorInfo);
        }
    }

    @Override
    public void onRoomMemberIn(int roomId, String groupId, String identifier) {
        if(handler!=null) {
            handler.onRoomMemberIn( roomId,  groupId,  identifier);
        }
    }

    @Override
    public void onRoomMemberOut(int roomId, String groupId, String identifier) {
        if(handler!=null) {
            handler.onRoomMemberOut(  roomId,  groupId,  identifier);
        }
    }

    @Override
    public void onQuitRoomSuccess(int roomId, String groupId) {
        if(handler!=null) {
            handler.onQuitRoomSuccess(  roomId,  groupId);
        }
    }

    @Override
    public void onQuitRoomFailed(int roomId, String groupId, int errorCode, String errorMsg) {
        if(handler!=null) {
            handler.onQuitRoomFailed(roomId,  groupId,  errorCode,  errorMsg);
        }
    }

    /**
     * Passes the error code and message through without retrying or rejoining; any recovery is
     * left to the handler.
     */
    @Override
    public void onRoomDisconnected(int roomId, String groupId, int errorCode, String errorMsg) {
        if(handler!=null) {
            handler.onRoomDisconnected(roomId,  groupId,  errorCode,  errorMsg);
        }
    }

    /**
     * groupId is passed through unchanged as the second argument.
     */
    @Override
    public void onGroupDisband(int roomId, String groupId) {
        if(handler!=null) {
            handler.onGroupDisband(roomId,  groupId);
        }
    }

}
