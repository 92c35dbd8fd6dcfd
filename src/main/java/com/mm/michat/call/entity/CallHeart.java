/*
 * A Parcelable holder for the friend id of a call's heartbeat, so it can ride in an Intent extra
 * to the heartbeat service.
 */
package com.mm.michat.call.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The heartbeat of a call: the friend on the other end, whom it goes to.
 */
public class CallHeart implements Parcelable {

    public String friendid;

    public CallHeart() {
    }

    /**
     * Reads the fields in the order that writeToParcel writes them. A field added to one method
     * must be added to the other at the same place.
     */
    protected CallHeart(Parcel in) {
        friendid = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(friendid);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CallHeart> CREATOR = new Creator<CallHeart>() {
        @Override
        public CallHeart createFromParcel(Parcel in) {
            return new CallHeart(in);
        }

        @Override
        public CallHeart[] newArray(int size) {
            return new CallHeart[size];
        }
    };
}
