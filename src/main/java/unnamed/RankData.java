/*
 * Holds one page of ranking results with a title, a self rank entry, two model lists and two
 * string type keys.
 */
package unnamed;

import com.mm.michat.home.entity.SelfRankBean;
import com.mm.michat.personal.model.LoveRankModel;
import com.mm.michat.personal.model.RankModel;

import java.util.List;

public class RankData {

    /**
     * 女神
     */
    public static final String NVSHEN = "nvshen";

    /**
     * 情缘榜
     */
    public static final String LOVE = "love";

    public static final String FUHAO = "fuhao";

    public static final String MONTH = "month";

    public static final String DAY = "day";

    public static final String NEW = "new";

    public static final String WEEK = "week";

    /**
     * datatype and timetype start as empty strings, not null, so equals calls on them cannot throw
     * before they are set.
     */
    public String datatype = "";

    public String timetype = "";

    public String rankTitle;

    public SelfRankBean selfRank;

    public List<RankModel> rankList;

    public List<LoveRankModel> loveRankList;

    public int pagenum = 0;


}
