/*
 * Holds one short video item that Gson maps from server JSON through the SerializedName keys, and
 * lets it travel between Android components as a Parcelable. Most fields mirror JSON keys;
 * progress and isUpload hold local upload state only, yet both are still written to the parcel.
 * writeToParcel and the Parcel constructor must handle the fields in the same order and type, and
 * CREATOR uses that constructor to rebuild instances.
 */
package com.mm.michat.home.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.mm.michat.common.entity.ShareInfo;

public class ShortVideoModel  implements Parcelable {


	@SerializedName("video_id")
	public String videoid;
	@SerializedName("video_url")
	public String videourl;
	@SerializedName("video_imgurl")
	public String videoimgurl;
	@SerializedName("userid")
	public String userid;
	@SerializedName("usernum")
	public String usernum;
	@SerializedName("nickname")
	public String nickname;
	/**
	 * This default survives Gson parsing when the JSON lacks the key, because the no-arg
	 * constructor sets it first.
	 */
	@SerializedName("gender")
	public String sex="1";
	@SerializedName("age")
	public String age;
	@SerializedName("isfollow")
	public String isfollow;
	@SerializedName("smallheadpho")
	public String smallheadpho;
	@SerializedName("top")
	public String top="0";
	@SerializedName("praise")
	public int praise;
	@SerializedName("views")
	public int views;
	@SerializedName("shares")
	public int shares;
	@SerializedName("heat")
	public int heat;
	@SerializedName("is_up")
	public String isUp;
	@SerializedName("prices_prompt")
	public String pricesPrompt;
	@SerializedName("prompt")
	public String prompt;
	@SerializedName("time_tip")
	public String timeTip;
	@SerializedName("status")
	public String status="0";
	@SerializedName("share")
	public ShareInfo share;

	//	以下字段不参与接口解析，仅用于本地状态
	public int progress;
	/**
	 * Local flag that the server never sends; it travels through the parcel as one byte.
	 */
	public boolean isUpload=false;

	public boolean isUpload() {
		return isUpload;
	}

	public void setUpload(boolean upload) {
		isUpload = upload;
	}

	public int getProgress() {
		return progress;
	}

	public void setProgress(int progress) {
		this.progress = progress;
	}

	/**
	 * Gson can use this constructor, which keeps the sex, top and status defaults.
	 */
	public ShortVideoModel() {
	}

	/**
	 * Reads must follow writeToParcel's order exactly. For example, isUp comes right after top and
	 * before the four ints, and age comes after status rather than at its declared position.
	 * Swapping two reads silently moves values into the wrong fields.
	 */
	protected ShortVideoModel(Parcel in) {
		videoid = in.readString();
		videourl = in.readString();
		videoimgurl = in.readString();
		userid = in.readString();
		usernum = in.readString();
		nickname = in.readString();
		// The parceled value overwrites the "1" default, even when it is null.
		sex = in.readString();
		isfollow = in.readString();
		smallheadpho = in.readString();
		top = in.readString();
		isUp = in.readString();
		praise = in.readInt();
		views = in.readInt();
		shares = in.readInt();
		heat = in.readInt();
		pricesPrompt = in.readString();
		prompt = in.readString();
		timeTip = in.readString();
		status = in.readString();
		age = in.readString();
		progress = in.readInt();
		// Decodes the byte written as 1 or 0; any nonzero byte counts as true.
		isUpload = in.readByte() != 0;
		// ShareInfo's class loader is passed so the parcel can find its creator; a share written
		// as null reads back as null.
		share = in.readParcelable(ShareInfo.class.getClassLoader());
	}

	@Override
	public int describeContents() {
		// 0 means the parcel holds no file descriptors.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(videoid);
		dest.writeString(videourl);
		dest.writeString(videoimgurl);
		dest.writeString(userid);
		dest.writeString(usernum);
		dest.writeString(nickname);
		dest.writeString(sex);
		dest.writeString(isfollow);
		dest.writeString(smallheadpho);
		dest.writeString(top);
		dest.writeString(isUp);
		dest.writeInt(praise);
		dest.writeInt(views);
		dest.writeInt(shares);
		dest.writeInt(heat);
		dest.writeString(pricesPrompt);
		dest.writeString(prompt);
		dest.writeString(timeTip);
		dest.writeString(status);
		dest.writeString(age);
		dest.writeInt(progress);
		dest.writeByte((byte) (isUpload ? 1 : 0));
		dest.writeParcelable(share, flags);
	}

	/**
	 * Android looks up this static CREATOR to unparcel instances; newArray serves typed arrays.
	 */
	public static final Creator<ShortVideoModel> CREATOR = new Creator<ShortVideoModel>() {
		@Override
		public ShortVideoModel createFromParcel(Parcel in) {
			return new ShortVideoModel(in);
		}

		@Override
		public ShortVideoModel[] newArray(int size) {
			return new ShortVideoModel[size];
		}
	};
}
