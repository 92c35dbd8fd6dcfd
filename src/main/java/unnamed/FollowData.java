/*
 * Holds a list of follow items with its filter type, a time value and a page number.
 */
package unnamed;

import java.util.List;

public class FollowData {

    public static final String FOLLOWER = "follower";

    public static final String ALL = "all";

    public static final String FOLLOW = "follow";

    public static final String SHARE = "share";

    public String type = ALL;


    public List<FollowItem> alldataList;

    public long lasttime;

    public int pagenum = 0;
}
