package com.mm.michat.home.entity;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * One page of the user's own short videos, with the user's counts (how many videos, their heat),
 * the cover requirement text, and an example video with its cover.
 */
public class UserShortVideoModel {

	/**
	 * The counts come as strings, as the server sends them, and must be parsed before any
	 * arithmetic.
	 */
	@SerializedName("video_count")
	public String videoCount;
	@SerializedName("video_heat")
	public String videoHeat;
	@SerializedName("request")
	public String shortVideoRequest;
	@SerializedName("example_url")
	public String shortVideoExampleUrl;
	@SerializedName("example_imgurl")
	public String shortVideoExampleImgurl;
	/**
	 * Gson leaves this null when the JSON has no "list".
	 */
	@SerializedName("list")
	public ArrayList<ShortVideoModel> shortVideoModelList;
}
