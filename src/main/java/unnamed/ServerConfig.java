/*
 * Holds the app's server host names, port and endpoint URLs as public static fields, and turns an
 * encoded JSON list of hosts into a List of strings. The base URL and every nested endpoint URL
 * are built by string concatenation when their class is initialized, so each captures the field
 * values of that moment. Later assignments to a host or port field do not change URLs already
 * built. getChannelHost picks one host field through a chain of string comparisons.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonIOException;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

public class ServerConfig {

	/**
	 * Several host fields hold the same value, but they are separate mutable fields, so each can
	 * be reassigned on its own.
	 */
	public static String hostAlpha="api.alpha.example";
	public static String hostAlphaAlt="api.alpha.example";
	public static String hostBravo="api.bravo.example";
	public static String hostCharlie="api.charlie.example";
	public static String hostDelta="api.delta.example";
	public static String hostEcho="api.echo.example";
	public static String hostFoxtrot="api.foxtrot.example";
	public static String hostFoxtrotAlt="api.foxtrot.example";
	public static String hostGolf="api.golf.example";
	public static String hostGolfAlt="api.golf.example";
	public static String hostGolfAlt2="api.golf.example";
	public static String hostGolfAlt3="api.golf.example";
	public static String hostHotel="api.hotel.example";
	public static String hostHotelAlt="api.hotel.example";
	public static String hostHotelAlt2="api.hotel.example";
	public static String hostIndia="api.india.example";
	public static String hostJuliet="api.juliet.example";
	public static String hostIndiaAlt="api.india.example";
	public static String hostKilo="api.kilo.example";
	public static String httpScheme="https://";
	public static String hostJulietAlt="api.juliet.example";
	public static String hostLima="api.lima.example";
	public static String hostMike="api.mike.example";
	public static String hostJulietAlt2="api.juliet.example";
	public static String hostNovember="api.november.example";
	public static String hostOscar="api.oscar.example";
	public static String hostPapa="api.papa.example";
	public static String hostQuebec="api.quebec.example";
	public static String hostRomeo="api.romeo.example";
	public static String hostJulietAlt3="api.juliet.example";
	public static String hostJulietAlt4="api.juliet.example";
	public static String hostSierra="api.sierra.example";
	public static String hostTango="api.tango.example";
	/**
	 * Appended to serverBaseUrl below, and also read on every call of the VideoChatApi URL
	 * methods.
	 */
	public static int serverPort = 8009;
	public static String serverBaseUrl = httpScheme + hostKilo +":"+serverPort;

	/**
	 * Decodes host with ByteTransform, parses the result as a JSON array and returns its elements
	 * as strings, logging each one. An empty array gives an empty list. Text that is not a JSON
	 * array, or an element Gson cannot read as a String, makes it return null instead of a partial
	 * list.
	 */
	public   static List<String>parseHostList(String  host){
		// This line sits outside the try, so a null host throws NullPointerException instead of
		// returning null, and anything thrown while decoding is not caught. new String(bytes) uses
		// the platform default charset.
		String hostList = new String(ByteTransform.decode(host.getBytes()));
		List<String> mIpList=new ArrayList<String>();
		try{
			Gson gson  = new Gson();
			JsonArray array = new JsonParser().parse(hostList).getAsJsonArray();
			for(JsonElement jsonElements: array){
				String ip =gson.fromJson(jsonElements, String.class);
				LogUtil.d("RetryAndChangeIpInterceptor","HOST= "+ip);
				mIpList.add(ip);
			}
			return mIpList;

		}catch(JsonIOException  e){
			// Both catch clauses return null, so callers must check for null before using the
			// list.
			return  null;
		}catch(Exception e){
			return  null;
		}



	}
	/**
	 * Takes the same steps and gives the same results as parseHostList; only the log label
	 * differs.
	 */
	public   static List<String>parseIpList(String  host){
		String hostList = new String(ByteTransform.decode(host.getBytes()));
		List<String> mIpList=new ArrayList<String>();
		try{
			Gson gson  = new Gson();
			JsonArray array = new JsonParser().parse(hostList).getAsJsonArray();
			for(JsonElement jsonElements: array){
				String ip =gson.fromJson(jsonElements, String.class);
				LogUtil.d("RetryAndChangeIpInterceptor","ip= "+ip);
				mIpList.add(ip);
			}
			return mIpList;

		}catch(JsonIOException  e){
			return  null;
		}catch(Exception e){
			return  null;
		}



	}
	/**
	 * Each condition compares two string literals, so the outcome does not vary at run time. The
	 * first five tests are false and the app06 test is the first true one, so hostHotel is
	 * returned.
	 */
	public static String getChannelHost() {
		if ("com.example.app01".equals("com.example.app06")) {
			return ServerConfig.hostDelta;
		} else if ("com.example.app02".equals("com.example.app06")) {
			return ServerConfig.hostEcho;
		} else if ("com.example.app03".equals("com.example.app06")) {
			return ServerConfig.hostFoxtrotAlt;
		} else if ("com.example.app04".equals("com.example.app06")) {
			return ServerConfig.hostPapa;
		} else if ("com.example.app05".equals("com.example.app06")) {
			return ServerConfig.hostGolfAlt2;
		} else if ("com.example.app06".equals("com.example.app06")) {
			return ServerConfig.hostHotel;
		}else if("com.example.app07".equals("com.example.app06")){
			return ServerConfig.hostIndia;
		}else if("com.example.app08".equals("com.example.app06")){
			return ServerConfig.hostQuebec;
		}else if("com.example.app09".equals("com.example.app06")){
			return ServerConfig.hostRomeo;
		}else if("com.example.app10".equals("com.example.app06")){
			return ServerConfig.hostFoxtrot;
		}else if("com.example.app11".equals("com.example.app06")){
			return ServerConfig.hostSierra;
		}else if("com.example.app12".equals("com.example.app06")){
			return ServerConfig.hostJuliet;
		}else if("com.example.app13".equals("com.example.app06")){
			return ServerConfig.hostTango;
		}else if("com.example.app14".equals("com.example.app06")){
			return ServerConfig.hostAlphaAlt;
		}else if("com.example.app15".equals("com.example.app06")){
			return ServerConfig.hostJulietAlt3;
		}else if("com.example.app16".equals("com.example.app06")){
			return ServerConfig.hostGolfAlt3;
		}else if("com.example.app17".equals("com.example.app06")){
			return ServerConfig.hostGolfAlt;
		}else if("com.example.app18".equals("com.example.app06")){
			return ServerConfig.hostHotelAlt;
		}else if("com.example.app19".equals("com.example.app06")){
			return ServerConfig.hostHotelAlt2;
		}else if("com.example.app20".equals("com.example.app06")){
			return ServerConfig.hostOscar;
		}else if("com.example.app21".equals("com.example.app06")){
			return ServerConfig.hostAlpha;
		}else if("com.example.app22".equals("com.example.app06")){
			return ServerConfig.hostBravo;
		}else if("com.example.app23".equals("com.example.app06")){
			return ServerConfig.hostGolf;
		}else if("com.example.app24".equals("com.example.app06")){
			return ServerConfig.hostIndiaAlt;
		}else if("com.example.app25".equals("com.example.app06")){
			return ServerConfig.hostJulietAlt4;
		}else if("com.example.app26".equals("com.example.app06")){
			return ServerConfig.hostMike;
		}else if("com.example.app27".equals("com.example.app06")){
			return ServerConfig.hostLima;
		}else if("com.example.app28".equals("com.example.app06")){
			return ServerConfig.hostCharlie;
		} else {
			return ServerConfig.hostJulietAlt2;
		}
	}

	public static class GiftUrls {

		private static String giftPath = "/gift";
		public static String giftsListUrl = serverBaseUrl + giftPath
				+ "/get_gifts_list_bymode.php";

	}

	public static class PhotoUrls {

		private static String photoPath = "/photo";
		public static String photoListUrl = serverBaseUrl + photoPath
				+ "/get_photo_list.php";
	}

	public static class UserUrls {
		private static String userPath = "/user";

		public static String userInfoUrl = serverBaseUrl + userPath
				+ "/get_user_info_byself.php";
	}

	public static class UserConfigUrls {
		private static String userConfigPath = "/userconfig";
		public static String userConfigUrl = serverBaseUrl+userConfigPath+ "/get_user_config.php";
	}

	public static class SettingUrls {

		private static String settingPath = "/setting";
		/**
		 * Both setting URLs share settingPath and differ only in the script name.
		 */
		public static String sysParamUrl = serverBaseUrl + settingPath
				+ "/get_sys_param.php";

		public static String myParamUrl = serverBaseUrl + settingPath
				+ "/get_my_param.php";
	}


	public static class TrendsUrls {
		private static String trendsPath = "/trends";
		public static String trendsByUserUrl = serverBaseUrl + trendsPath
				+ "/get_trends_byuser.php";
	}
}
