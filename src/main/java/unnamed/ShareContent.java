package unnamed;

import com.mm.michat.common.share.interfaces.ContentType;
import com.mm.michat.common.share.interfaces.ShareType;

/** One share: its title, text, link and picture, and for WeChat what it is and where it goes. */
public class ShareContent {
    public String title;
    public String content;
    public String url;
    public String imageUrl;
    /**
     * WechatShare reads only shareType, to pick chat or moments.
     */
    public ContentType contentType;
    public ShareType shareType;
}
