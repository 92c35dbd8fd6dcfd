/*
 * Describes one gift event: image URL, count, gift id, sender name and id, animation type and the
 * send bean, plus optional mark, desc and SVG URL fields. Four constructors fill different subsets
 * of these fields and leave the rest at their declared defaults. The last three fields hold
 * counters for a running multiplier display.
 */
package unnamed;

import com.mm.michat.home.entity.SendGiftBean;

public class GiftAnimInfo {
    public String gifturl;
    public int count;
    public String giftid;
    public String name;
    public String anim_type;
    public String userId;
    public SendGiftBean sendGift;
    public String mark;
    /**
     * Starts as an empty string, not null, and no constructor sets it, so it stays empty unless
     * assigned directly.
     */
    public String giftModel="";
    public String desc;
    public String svg_url;
    /**
     * Only the eleven-argument constructor sets animating, and only the nine-argument one sets
     * skipAnim; every other constructor leaves both false.
     */
    public boolean animating=false;
    public boolean skipAnim =false;

    /**
     * 倍数显示
     */
    public int doubleHintCount=-1; //当前显示的倍数
    /**
     * Both counters start at 0 while doubleHintCount starts at -1, and no constructor touches any
     * of the three.
     */
    public int currentDoubleCount; //当前累加倍数
    public int doubleIndex; //当前累加标识

    /**
     * The nickName argument is stored in the name field; mark, desc and svg_url stay null.
     */
    public GiftAnimInfo(String gifturl, int count, String giftid, String nickName, String userId, String anim_type, SendGiftBean sendGift) {
        this.gifturl = gifturl;
        this.count = count;
        this.giftid = giftid;
        this.name = nickName;
        this.userId = userId;
        this.anim_type = anim_type;
        this.sendGift = sendGift;
    }

    public GiftAnimInfo(String gifturl, int count, String giftid, String nickName, String userId, String anim_type, SendGiftBean sendGift, String mark) {
        this.gifturl = gifturl;
        this.count = count;
        this.giftid = giftid;
        this.name = nickName;
        this.userId = userId;
        this.anim_type = anim_type;
        this.mark = mark;
        this.sendGift = sendGift;
    }

    /**
     * The only constructor that sets desc and svg_url.
     */
    public GiftAnimInfo(String gifturl, int count, String giftid, String nickName, String userId, String anim_type, SendGiftBean sendGift, String mark, String desc, String svg_url,boolean animating) {
        this.gifturl = gifturl;
        this.count = count;
        this.giftid = giftid;
        this.name = nickName;
        this.userId = userId;
        this.anim_type = anim_type;
        this.mark = mark;
        this.desc = desc;
        this.svg_url = svg_url;
        this.sendGift = sendGift;
        this.animating = animating;
    }

    /**
     * Sets mark and skipAnim but leaves desc and svg_url null; the trailing boolean goes to
     * skipAnim, not animating.
     */
    public GiftAnimInfo(String gifturl, int count, String giftid, String nickName, String userId, String anim_type, SendGiftBean sendGift, String mark,boolean skipAnim) {
        this.gifturl = gifturl;
        this.count = count;
        this.giftid = giftid;
        this.name = nickName;
        this.userId = userId;
        this.anim_type = anim_type;
        this.mark = mark;
        this.sendGift = sendGift;
        this.skipAnim = skipAnim;
    }

}
