/*
 * Maps the lucky-wheel winners list as Gson fills it: an error number, a content string and the
 * winners. Each winner has identity fields, a list of prizes, and a total price and time kept as
 * strings.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LuckWheelWinnersResponse {

    @SerializedName("errno")
    public int errno;
    @SerializedName("content")
    public String content;
    @SerializedName("data")
    public List<Winner> data;

    public class Winner {
        @SerializedName("name")
        public String name;
        @SerializedName("smallheadpho")
        public String smallheadpho;
        @SerializedName("userid")
        public String userid;
        @SerializedName("gift")
        public List<Prize> gift;
        @SerializedName("all_price")
        public String allPrice;
        @SerializedName("add_time")
        public String addTime;

        /**
         * Has no SerializedName, so it starts at 0 unless code sets it or the JSON has a key named
         * position.
         */
        public int position = 0;
    }

    public class Prize {
        @SerializedName("prize_id")
        public String prizeId;
        @SerializedName("prize_num")
        public String prizeNum;
        @SerializedName("img")
        public String img;
        @SerializedName("prize_price")
        public String prizePrice;
    }
}
