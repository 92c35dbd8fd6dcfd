/*
 * A Parcelable holding one int. writeToParcel and the Parcel constructor handle it in the same
 * order, so it can pass through an Intent or Bundle.
 */
package com.mm.michat.liveroom.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The heartbeat of a live room's take-two: its type (0 or 1) picks the schedule.
 */
public class LiveTakeTwoHeart implements Parcelable {

    public int type;

    public LiveTakeTwoHeart() {
    }

    protected LiveTakeTwoHeart(Parcel in) {
        // Must read the fields in exactly the order writeToParcel writes them, so a new field
        // needs changes in both places.
        type = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<LiveTakeTwoHeart> CREATOR = new Creator<LiveTakeTwoHeart>() {
        @Override
        public LiveTakeTwoHeart createFromParcel(Parcel in) {
            return new LiveTakeTwoHeart(in);
        }

        @Override
        public LiveTakeTwoHeart[] newArray(int size) {
            return new LiveTakeTwoHeart[size];
        }
    };
}
