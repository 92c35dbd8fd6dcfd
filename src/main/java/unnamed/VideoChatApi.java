/*
 * Builds live video chat endpoint URLs on a host the caller passes in, taking the scheme and port
 * from ServerConfig, through one shared instance.
 */
package unnamed;

public class VideoChatApi {
	
	private static VideoChatApi instance = new VideoChatApi();
	
	public static VideoChatApi instance() {
		if(instance == null) {
			instance = new VideoChatApi();
		}
		return instance;
	}

	private String livePath = "/live";

	public String getVideoChatPushUrl(String videoServerUrl) {
		return ServerConfig.httpScheme + videoServerUrl +":"+ServerConfig.serverPort+ livePath
				+ "/video_chat_push.php";
	}

	public String getVideoChatListUrl(String videoServerUrl) {
		return ServerConfig.httpScheme + videoServerUrl +":"+ServerConfig.serverPort+ livePath
				+ "/get_video_chat_list.php";
	}

	public String getVideoChatPriceUrl(String videoServerUrl) {
		return ServerConfig.httpScheme + videoServerUrl +":"+ServerConfig.serverPort+ livePath
				+ "/video_chat_price.php";
	}

	public String getVideoChatStreamStatusUrl(String videoServerUrl) {
		return ServerConfig.httpScheme + videoServerUrl +":"+ServerConfig.serverPort+ livePath
				+ "/video_chat_stream_status.php";
	}

}
