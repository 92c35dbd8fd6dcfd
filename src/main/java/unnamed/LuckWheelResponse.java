/*
 * Holds the lucky-wheel page response as Gson maps it: an error number, a content string and a
 * nested data block. The nested LuckWheelData carries the remaining count and gold as strings, a
 * gift entry, a list of roll entries, and two wheel configurations of one shared type under the
 * keys common and exalted, plus help text. Only plain getters and setters sit on top of the
 * fields.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;
import com.mm.michat.common.entity.luckwheel.LuckWheelPageGiftEntity;
import com.mm.michat.common.entity.luckwheel.LuckWheelPageRollEntity;
import com.mm.michat.common.entity.luckwheel.LuckWheelPageWheelEntity;

import java.util.ArrayList;

public class LuckWheelResponse {
    /**
     * Gson reads each field from the JSON key named in its SerializedName, not from the Java name;
     * a key missing from the JSON leaves the field at its default, 0 for errno and null for the
     * others.
     */
    @SerializedName("errno")
    private int errno;

    @SerializedName("content")
    private String content;

    @SerializedName("data")
    private LuckWheelData data;

    public int getErrno() {
        return errno;
    }

    public void setErrno(int errno) {
        this.errno = errno;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public LuckWheelData getData() {
        return data;
    }

    public void setData(LuckWheelData data) {
        this.data = data;
    }

    /**
     * have_num and gold arrive as strings, so callers must parse them before doing any arithmetic.
     */
    public static class LuckWheelData {
        @SerializedName("have_num")
        private String haveNum;

        @SerializedName("goldname")
        private String goldName;

        @SerializedName("gold")
        private String gold;

        @SerializedName("gift")
        private LuckWheelPageGiftEntity gift;

        /**
         * Null when the key is missing, so check it before iterating.
         */
        @SerializedName("roll")
        private ArrayList<LuckWheelPageRollEntity> roll;

        @SerializedName("common")
        private LuckWheelPageWheelEntity common;

        @SerializedName("exalted")
        private LuckWheelPageWheelEntity exalted;

        @SerializedName("help_content")
        private String helpContent;



        public String getHaveNum() {
            return haveNum;
        }

        public void setHaveNum(String haveNum) {
            this.haveNum = haveNum;
        }

        public String getGoldName() {
            return goldName;
        }

        public void setGoldName(String goldName) {
            this.goldName = goldName;
        }

        public String getGold() {
            return gold;
        }

        public void setGold(String gold) {
            this.gold = gold;
        }

        public LuckWheelPageGiftEntity getGift() {
            return gift;
        }

        public void setGift(LuckWheelPageGiftEntity gift) {
            this.gift = gift;
        }

        public ArrayList<LuckWheelPageRollEntity> getRoll() {
            return roll;
        }

        public void setRoll(ArrayList<LuckWheelPageRollEntity> roll) {
            this.roll = roll;
        }

        public LuckWheelPageWheelEntity getCommon() {
            return common;
        }

        public void setCommon(LuckWheelPageWheelEntity common) {
            this.common = common;
        }

        public LuckWheelPageWheelEntity getExalted() {
            return exalted;
        }

        public void setExalted(LuckWheelPageWheelEntity exalted) {
            this.exalted = exalted;
        }

        public String getHelpContent() {
            return helpContent;
        }

        public void setHelpContent(String helpContent) {
            this.helpContent = helpContent;
        }

        /**
         * Prints every mapped field except help_content, under the label LuckWheelDataEntity.
         */
        @Override
        public String toString() {
            return "LuckWheelDataEntity{" +
                    "have_num='" + haveNum + '\'' +
                    ", goldname='" + goldName + '\'' +
                    ", gold='" + gold + '\'' +
                    ", gift=" + gift +
                    ", roll=" + roll +
                    ", common=" + common +
                    ", exalted=" + exalted +
                    '}';
        }
    }
}
