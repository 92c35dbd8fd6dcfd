/*
 * Holds the app's shared constants: gender and type codes, message and notification labels,
 * payment channel codes, privacy option labels, two levels of industry categories, lucky numbers
 * with their meanings, hourly time labels and preference keys. The only logic is
 * buildCategoryGroups, which refills the shared CATEGORY_GROUPS list so that its index lines up
 * with INDUSTRY_CATEGORY_LIST. CATEGORY_GROUPS stays empty until that method has run at least
 * once. LUCKY_NUMBERS and LUCKY_NUMBER_MEANINGS are parallel arrays of 27 entries each, so one
 * index pairs a number with its text, for example index 0 gives "1314" and "1314（一生一世）".
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Every member is static, so callers read the values through the class; the one mutable piece of
 * state is the CATEGORY_GROUPS list.
 */
public class AppConstants {
    /**
     * Gender is coded as a string, not an int, so callers must compare with equals; the two codes
     * differ only in their digit.
     */
    public static final String LADY = "2";///女士
    public static final String MAN = "1";////男士
    public static final String NOTIFICATION_TITLE = "消息通知";
    public static final String USER_MESSAGE_TYPE = "yonghuxiaoxi"; // 用户消息

    /**
     * Holds the same text as NOTIFICATION_TITLE, so a notification channel and a notification
     * title show the same label.
     */
    public static final String NOTICE_CHANNEL_NAME = "消息通知";
    public static final String GROUP_FIRST_KEY = "group_first";
    /**
     * These type codes share the strings "2" and "1" with LADY and MAN, so only the constant used
     * tells them apart, not the value.
     */
    public static final String SECOND_TYPE_CODE = "2";
    public static final String FIRST_TYPE_CODE = "1";
    public static final String WECHAT_OFFICIAL_ACCOUNT_TYPE = "wxgongzhonghao"; // 微信公众号
    public static final String WECHAT_MINI_PROGRAM_TYPE = "wxxiaochengxu"; // 微信小程序
    public static final String HUABEI_TYPE = "huabei";
    /**
     * The key and the preference name hold the same text, so code that passes either one reaches
     * the same store.
     */
    public static String SYSTEM_SETTING_KEY = "michat_systemsetting";
    public static String  SYSTEM_SETTING_PREF = "michat_systemsetting";
    public static String  USER_INFO_SEND_CALL_KEY  = "userinfobysendcall";
    /**
     * Privacy choices are stored as their display text, so a stored value matches one of these
     * only if the wording is identical.
     */
    public static final String PRIVACY_PUBLIC = "公开";
    public static final String PRIVACY_FOLLOWING = "我关注的人";
    public static final String PRIVACY_FRIENDS = "我的聊友";

    // ================ 支付渠道 ================
    public static final String PAY_ALIPAY = "alipay";
    /**
     * Payment channels are told apart by these lowercase strings; PAY_WXPAY_SECOND differs from
     * PAY_WXPAY only by its trailing "1".
     */
    public static final String PAY_WXPAY = "wxpay";
    public static final String PAY_ALIPAY_WAP = "alipaywap";
    public static final String PAY_UNIONPAY = "unionpay";
    public static final String PAY_WXPAY_SECOND = "wxpay1";
    /**
     * Numeric codes from 101 to 111 are declared out of numeric order; each name carries its own
     * value, and nothing here says what any code means.
     */
    public static final int CODE_111 = 111;
    public static final int CODE_102 = 102;
    public static final int CODE_104 = 104;
    public static final int CODE_101 = 101;
    public static final int CODE_103 = 103;
    public static final int CODE_104_ALT = 104;
    public static final int CODE_105 = 105;
    public static final int CODE_106 = 106;
    public static final int CODE_107 = 107;
    public static final int CODE_110 = 110;
    public static final int CODE_109 = 109;
    public static final int CODE_108 = 108;

    // ================ 所属行业分类 ================
    /** 一级行业分类 */
    public static final String[] INDUSTRY_CATEGORY_LIST = new String[]{
            "信息技术",
            "金融保险",
            "商业服务",
            "工程制造",
            "交通运输",
            "文化传媒",
            "娱乐体育",
            "公共事业",
            "学生"
    };

    /** 二级行业分组 */
    public static final List<String[]> CATEGORY_GROUPS = new ArrayList<>();
    /** 信息技术 - 二级 */
    public static final String[] INTERNET_INDUSTRIES = {
            "互联网", "IT", "通讯", "电信运营", "网络游戏"
    };
    /** 金融保险 - 二级 */
    public static final String[] FINANCE_INDUSTRIES = {
            "投资", "股票/基金", "保险", "银行", "信托/担保"
    };
    /** 商业服务 - 二级 */
    public static final String[] SERVICE_INDUSTRIES = {
            "咨询", "个体经营", "美容美发", "旅游", "酒店餐饮",
            "休闲娱乐", "贸易", "汽车", "房地产", "物业管理", "装修/装潢"
    };
    /** 工程制造 - 二级 */
    public static final String[] MANUFACTURING_INDUSTRIES = {
            "建筑", "土木工程", "机械制造", "电子", "生物医药", "食品", "服装", "能源"
    };
    /** 交通运输 - 二级 */
    public static final String[] TRANSPORT_INDUSTRIES = {
            "航空", "铁路", "航运/船舶", "公共交通", "物流运输"
    };
    /** 文化传媒 - 二级 */
    public static final String[] CULTURE_INDUSTRIES = {
            "媒体出版", "设计", "文化传播", "广告创意", "动漫", "公关/会展", "摄影"
    };
    /** 娱乐体育 - 二级 */
    public static final String[] ENTERTAINMENT_INDUSTRIES = {
            "影视", "运动体育", "音乐", "模特"
    };
    /** 公共事业 - 二级 */
    public static final String[] PUBLIC_INDUSTRIES = {
            "医疗", "法律", "教育", "政府机关", "科研", "公益"
    };
    /** 学生 - 二级 */
    public static final String[] STUDENT_INDUSTRY = {"学生"};

    // ================ 幸运数字 ================
    public static final String[] LUCKY_NUMBERS = {
            "1314", "1520", "1711", "3344", "4980", "5170", "5299",
            "7319", "7610", "7731", "8013", "8050", "9213", "10001",
            "13140", "25910", "32012", "52406", "57350", "57410",
            "93110", "510170", "543720", "584520", "591025",
            "732016", "775885"
    };
    /** 幸运数字 含义描述（与 LUCKY_NUMBERS 一一对应） */
    public static final String[] LUCKY_NUMBER_MEANINGS = {
            "1314（一生一世）",
            "1520（我爱你）",
            "1711（一心一意）",
            "3344（生生世世）",
            "4980（只有为你）",
            "5170（我要娶你）",
            "5299（爱你久久）",
            "7319（天长地久）",
            "7610（快乐一点）",
            "7731（心心相印）",
            "8013（伴你一生）",
            "8050（抱你吻你）",
            "9213（钟爱一生）",
            "10001（万中挑一）",
            "13140（一生一世爱）",
            "25910（爱我久一点）",
            "32012（想念你的爱）",
            "52406（我爱死你了）",
            "57350（我只在乎你）",
            "57410（我心属于你）",
            "93110（好想见见你）",
            "510170（我一定要娶你）",
            "543720（我是真心爱你）",
            "584520（我发誓我爱你）",
            "591025（我只要你爱我）",
            "732016（今生爱你一人））",
            "775885（亲亲我抱抱我）"
    };
    /**
     * Twenty-four hourly labels in zero-padded 24-hour form, so the index equals the hour: index 9
     * is "09:00" and index 23 is "23:00".
     */
    public static final String[] TIME_SLOTS = new String[]{
            "00:00", "01:00", "02:00", "03:00", "04:00", "05:00",
            "06:00", "07:00", "08:00", "09:00", "10:00", "11:00",
            "12:00", "13:00", "14:00", "15:00", "16:00", "17:00",
            "18:00", "19:00", "20:00", "21:00", "22:00", "23:00"
    };

    /** 将所有二级行业分组添加到 CATEGORY_GROUPS */
    public static List<String[]> buildCategoryGroups() {
        // The order must match INDUSTRY_CATEGORY_LIST, so groups.get(i) holds the second-level
        // entries for top-level category i. For example, index 2 "商业服务" maps to
        // SERVICE_INDUSTRIES. The list is filled anew on each call.
        CATEGORY_GROUPS.clear();
        CATEGORY_GROUPS.add(INTERNET_INDUSTRIES);
        CATEGORY_GROUPS.add(FINANCE_INDUSTRIES);
        CATEGORY_GROUPS.add(SERVICE_INDUSTRIES);
        CATEGORY_GROUPS.add(MANUFACTURING_INDUSTRIES);
        CATEGORY_GROUPS.add(TRANSPORT_INDUSTRIES);
        CATEGORY_GROUPS.add(CULTURE_INDUSTRIES);
        CATEGORY_GROUPS.add(ENTERTAINMENT_INDUSTRIES);
        CATEGORY_GROUPS.add(PUBLIC_INDUSTRIES);
        // The student group has a single entry equal to its top-level name, so picking it gives no
        // finer choice.
        CATEGORY_GROUPS.add(STUDENT_INDUSTRY);
        // This returns the shared static list itself, with its nine entries.
        return CATEGORY_GROUPS;
    }

    /** Keys of what the app keeps in SYSTEM_SETTING_PREF. */
    public static class SpKeys {
        /** SysParamBean's JSON, as the server's system parameters last came. */
        public static final String SYS_PARAM_DATA = "sys_param_data";
        /** PersonalListBean's JSON, the user's own profile. */
        public static final String SAVE_PERSONAL_DATA = "save_personal_data";
    }
}
