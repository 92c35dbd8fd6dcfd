/*
 * Defines string action keys for live-room operations and a mutable state object that carries the
 * data one such operation needs, such as a stream id, indices, URLs, gift and envelope ids, an
 * online box entry or an online member. Each non-empty constructor takes the stream id plus one
 * small group of fields, and the rest are filled through setters. Fields that are not set stay
 * null, 0 or false, so readers must not assume a field is present unless the constructor or setter
 * that fills it was used.
 */
package unnamed;

import com.mm.michat.liveroom.model.LiveOnlineMemberEntity;
import com.mm.michat.zego.bean.TempMountsBean;
import com.mm.michat.zego.model.OpenOnLineBoxEntity;

import java.util.List;

public class LiveRoomState {
    /**
     * The action constants are plain strings with no tie to particular fields, and this class
     * never reads them itself.
     */
    public static final String ACTION_UPDATE_VIDEO_DATA = "update_video_data";
    /**
     * Its value is upper case, unlike every other action value here, so code that matches actions
     * by string equality must use the value exactly as written.
     */
    public static final String ACTION_UPDATE_VIDEO_STATE = "UPDATE_VIDEO_STATE";
    public static final String ACTION_UPDATE_MINE_RANKING = "update_mine_ranking";
    public static final String ACTION_UPDATE_SELECT_INDEX = "update_select_index";
    public static final String ACTION_SET_TEXT_SIZE = "set_text_size";
    public static final String ACTION_SET_CAMERA = "set_camera";
    //下载礼物动画进度
    public static final String ACTION_DOWN_EFFECTS_PROGRESS = "down_effects_progress";

    public static final String ACTION_OPEN_SLIDE = "open_slide";
    public static final String ACTION_CLICK_USER_DIALOG_ITEM = "click_user_dialog_item";

    public static final String ACTION_BUY_MOUNTS = "buy_mounts";

    public static final String ACTION_RECEIVE_ONLINE_BOX = "receive_online_box";

    public static final String ACTION_ATTENTION_ANCHOR = "attention_anchor";
    public static final String ACTION_LIVE_VOICE_LINK = "live_voice_link";

    //美颜
    public static final String ACTION_SET_BEAUTY = "set_beauty";

    public static final String ACTION_OPEN_FANS_PROP_BAG = "open_fans_prop_bag";

    public static final String ACTION_LUCK_GIFT = "luck_gift";

    public static final String ACTION_FINISH_LIVE = "finish_live";

    public static final String ACTION_FINISH_HOST_LIVE = "finish_host_live";

    public static final String ACTION_UPDATE_EFFECTS = "update_effects";

    public static final String ACTION_GIFT_MESSAGE_BY_DOUBLE = "gift_message_by_double";

    public static final String ACTION_OPEN_WISHLIST_VIEWER = "open_wishlist_viewer";

    public static final String ACTION_OPEN_SHOP = "open_shop";

    public static final String ACTION_OPEN_LUCK = "open_luck";

    public static final String ACTION_OPEN_WISHLIST_LIVER = "open_wishlist_liver";

    public static final String ACTION_JUMP_OTHER_ANCHOR = "jump_other_anchor";

    public static final String ACTION_PAY_FIRST_SUCCESS = "pay_first_success";

    public static final String ACTION_GONE_ENVELOPES = "gone_envelopes";
    public static final String ACTION_OPEN_PROP_BAG = "open_prop_bag";

    public static final String ACTION_RUSH_RANK = "rush_rank";

    //刷新礼物
    public static final String ACTION_REFRESH_GIFT = "refresh_gift";

    //查看红包详情
    public static final String ACTION_CHECK_ENVELOPES_DETAIL = "check_envelopes_detail";

    public static final String ACTION_UPDATE_PROP_GIFT = "update_prop_gift";
    //红包赠送成功
    public static final String ACTION_SEND_ENVELOPES_SUCCESS = "send_envelopes_success";

    public static final String ACTION_OPEN_ENVELOPES = "open_envelopes";

    public static final String ACTION_REFRESH_ANCHOR_FOLLOW = "refresh_anchor_follow";

    public static final String ACTION_QUERY_ROOM_ENVELOPES = "query_room_envelopes";

    public static final String ACTION_CHECK_OTHER_INFO = "check_other_info";

    //刷新直播间
    public static final String ACTION_REFRESH_LIVE_LIST = "refresh_live_list";

    //挑战说明
    public static final String ACTION_OPEN_CHALLENGE_DESC = "open_challenge_desc";

    //弹出聊天框
    public static final String ACTION_OPEN_PRIVATE_MSG = "open_private_msg";


    /**
     * Fields have no validation; setters store exactly what they receive, including null.
     */
    private List<TempMountsBean> mountsList;
    private String streamId;
    /**
     * Explicitly starts at 0, the same as the int default, so a state built without the sort-index
     * constructor reports 0.
     */
    private int sortIndex=0;
    private int pageIndex;
    private int offsetIndex;
    private String userName;
    private String roomCover;
    private String coverUrl;
    private String shareUrl;
    private String anchorId;
    private String playUrl;
    private String liveId;
    private String roomTitle;
    private int selectIndex;
    private String chatText;
    private String giftId;
    private String envelopes_id;
    private String avatar;
    private String svg_url;
    private String product_id;
    private String sessionId;
    private int rankPosition;
    private OpenOnLineBoxEntity.DataBean openBoxData;
    private LiveOnlineMemberEntity onlineMember;
    /**
     * The only field given an explicit false; no constructor sets it, so it changes only through
     * setEnabled.
     */
    private boolean enabled=false;
    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
    public int getRankPosition() {
        return rankPosition;
    }

    public void setRankPosition(int rankPosition) {
        this.rankPosition = rankPosition;
    }
    public String getSvg_url() {
        return svg_url;
    }

    public void setSvg_url(String svg_url) {
        this.svg_url = svg_url;
    }
    public String getProduct_id() {
        return product_id;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }
    public int getSortIndex() {
        return sortIndex;
    }

    public void setSortIndex(int sortIndex) {
        this.sortIndex = sortIndex;
    }
    public OpenOnLineBoxEntity.DataBean getOpenBoxData() {
        return openBoxData;
    }

    public void setOpenBoxData(OpenOnLineBoxEntity.DataBean openBoxData) {
        this.openBoxData = openBoxData;
    }

    /**
     * Leaves every field at its default, including a null streamId.
     */
    public LiveRoomState(){}

    /**
     * The number of int arguments decides which fields are filled. For example, (id, 2) sets
     * sortIndex to 2, while (id, 2, 5) sets pageIndex to 2 and offsetIndex to 5 and leaves
     * sortIndex at 0.
     */
    public LiveRoomState(String streamId,int sortIndex){
        this.streamId = streamId;
        this.sortIndex = sortIndex;
    }
    /**
     * Passing a bare null as the second argument does not compile, because it fits this overload,
     * the String overload and the LiveOnlineMemberEntity overload equally; a cast is needed to
     * pick one.
     */
    public LiveRoomState(String streamId,OpenOnLineBoxEntity.DataBean openBoxData){
        this.streamId = streamId;
        this.openBoxData = openBoxData;
    }
    /**
     * Sets the SVG URL and product id, whereas the two-String overload below stores its second
     * string in envelopes_id. The argument count therefore decides where a second string goes.
     */
    public LiveRoomState(String streamId,String svg_url,String product_id){
        this.streamId = streamId;
        this.svg_url = svg_url;
        this.product_id = product_id;
    }
    public LiveRoomState(String streamId,String envelopes_id){
        this.streamId = streamId;
        this.envelopes_id = envelopes_id;
    }

    /**
     * Sets the online member, which setOnlineMember can replace later.
     */
    public LiveRoomState(String streamId, LiveOnlineMemberEntity onlineMember) {
        this.streamId=streamId;
        this.onlineMember=onlineMember;
    }

    public LiveRoomState(String streamId, int pageIndex, int offsetIndex) {
    this.streamId=streamId;
    this.pageIndex=pageIndex;
    this.offsetIndex=offsetIndex;
    }

    /**
     * Sets only streamId, the same result as the empty constructor followed by setStreamId.
     */
    public LiveRoomState(String streamId) {
        this.streamId=streamId;
    }

    /**
     * roomTitle, selectIndex, roomCover, anchorId, playUrl, liveId, userName, giftId, coverUrl,
     * shareUrl, chatText, mountsList, avatar, sessionId, rankPosition and enabled have no
     * constructor parameter and are filled only by their setters.
     */
    public String getRoomTitle() {
        return roomTitle;
    }

    public void setRoomTitle(String roomTitle) {
        this.roomTitle = roomTitle;
    }

    public int getSelectIndex() {
        return selectIndex;
    }

    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
    }

    public String getRoomCover() {
        return roomCover;
    }

    public void setRoomCover(String roomCover) {
        this.roomCover = roomCover;
    }

    public String getAnchorId() {
        return anchorId;
    }

    public void setAnchorId(String anchorId) {
        this.anchorId = anchorId;
    }

    public String getPlayUrl() {
        return playUrl;
    }

    public void setPlayUrl(String playUrl) {
        this.playUrl = playUrl;
    }

    public String getLiveId() {
        return liveId;
    }

    public void setLiveId(String liveId) {
        this.liveId = liveId;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getGiftId() {
        return giftId;
    }

    public void setGiftId(String giftId) {
        this.giftId = giftId;
    }

    /**
     * Every constructor except the empty one sets streamId, and setStreamId can replace it
     * afterward.
     */
    public String getStreamId() {
        return streamId;
    }

    public void setStreamId(String streamId) {
        this.streamId = streamId;
    }

    public String getEnvelopes_id() {
        return envelopes_id;
    }

    public void setEnvelopes_id(String envelopes_id) {
        this.envelopes_id = envelopes_id;
    }

    public int getOffsetIndex() {
        return offsetIndex;
    }

    public void setOffsetIndex(int offsetIndex) {
        this.offsetIndex = offsetIndex;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getChatText() {
        return chatText;
    }

    public void setChatText(String chatText) {
        this.chatText = chatText;
    }

    public LiveOnlineMemberEntity getOnlineMember() {
        return onlineMember;
    }

    public void setOnlineMember(LiveOnlineMemberEntity onlineMember) {
        this.onlineMember = onlineMember;
    }

    /**
     * Returns the stored list reference itself. setMountsList stores the caller's list without
     * copying, so changes made through either side are seen by both.
     */
    public List<TempMountsBean> getMountsList() {
        return mountsList;
    }

    public void setMountsList(List<TempMountsBean> mountsList) {
        this.mountsList = mountsList;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getSessionId() {
        return sessionId;
    }

    /**
     * Like every other setter, it overwrites without checks, and a null argument returns the
     * session id to its initial value.
     */
    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }
}
