package com.mm.michat.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * What a share sends, as the server gives it with each video: title, text, link, picture, and
 * the app ids of the QQ and WeChat share SDKs.
 */
public class ShareInfo implements Parcelable {

    public String title;
    public String body;
    public String url;
    public String imgurl;
    public String qq_shareappid;
    public String wx_shareappid;

    public ShareInfo() {
    }

    protected ShareInfo(Parcel in) {
        // Reads in the order writeToParcel writes. The two must change together, or values land in
        // the wrong fields.
        title = in.readString();
        body = in.readString();
        url = in.readString();
        imgurl = in.readString();
        qq_shareappid = in.readString();
        wx_shareappid = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString carries null, so fields left unset come back as null.
        dest.writeString(title);
        dest.writeString(body);
        dest.writeString(url);
        dest.writeString(imgurl);
        dest.writeString(qq_shareappid);
        dest.writeString(wx_shareappid);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcelable requires this field to be named CREATOR.
     */
    public static final Creator<ShareInfo> CREATOR = new Creator<ShareInfo>() {
        @Override
        public ShareInfo createFromParcel(Parcel in) {
            return new ShareInfo(in);
        }

        @Override
        public ShareInfo[] newArray(int size) {
            return new ShareInfo[size];
        }
    };
}
