/*
 * Holds process-wide settings as mutable static fields and, based on the running app's package
 * name, copies one stored pair of values per feature into fixed target fields. Each select method
 * takes a Context, reads getPackageName(), and walks an if/else-if chain of literal package names.
 * On the first match it assigns two source fields to two targets; most chains have no else, so an
 * unmatched package leaves the targets as they were. The targets are plain public statics, so the
 * select methods must run before any code reads them. Two setter methods write the same targets as
 * selectAnalyticsConfig and selectLoginConfig, so whichever runs later decides the value.
 */
package unnamed;

import android.content.Context;

/**
 * Every member is static and there are no instance fields, so all callers share one copy of each
 * value for as long as the class stays loaded; there is no reset method, so a value written by a
 * setter or select method stays until another write replaces it.
 */
public class AppConfig {

    /**
     * COUNTRY_CODE and LANGUAGE_CODE are public and non-final and no method here reads or writes
     * them, so any change to them comes from direct assignment by other classes.
     */
    public static String COUNTRY_CODE = "86";
    public static int LANGUAGE_CODE = 2052;
    /**
     * setTimeout is the only method here that changes TIMEOUT, and it stores any int it is given,
     * including zero or a negative value, without a range check.
     */
    public static int TIMEOUT = 8000;
    private static String pushAppId = "PLACEHOLDER";
    /**
     * pushAppSecret and pushAppKey are the two targets of selectPushConfig; they keep their
     * initial values until a package in that chain matches.
     */
    public static String pushAppSecret = "PLACEHOLDER";
    public static String pushAppKey = "PLACEHOLDER";
    /**
     * No method in this class writes pushToken, so it changes only through direct assignment from
     * outside.
     */
    public static String pushToken = "PLACEHOLDER";

    /**
     * Starts at -1 and changes only through setLastSyncTime or a direct write, since the field is
     * public; the setter accepts any long, so a value of -1 does not by itself show that the
     * setter was never called.
     */
    public static long lastSyncTime = -1L;
    /**
     * Each field from keyAmber through keyWillow is read only as a source by selectWechatConfig,
     * which copies one pair of them into keyHaze and keyGrove. The pairs follow the branches, not
     * the alphabet: one branch copies keyAmber with keyBasil, and another copies keyNectar with
     * keyMaple.
     */
    public static String keyAmber = "PLACEHOLDER";
    public static String keyBasil = "PLACEHOLDER";
    public static String keyCobalt = "PLACEHOLDER";
    public static String keyDahlia = "PLACEHOLDER";
    public static String keyEmber = "PLACEHOLDER";
    public static String keyFalcon = "PLACEHOLDER";
    public static String keyGarnet = "PLACEHOLDER";
    public static String keyHarbor = "PLACEHOLDER";
    public static String keyIndigo = "PLACEHOLDER";
    public static String keyJasper = "PLACEHOLDER";
    public static String keyKestrel = "PLACEHOLDER";
    public static String keyLotus = "PLACEHOLDER";
    public static String keyMaple = "PLACEHOLDER";
    public static String keyNectar = "PLACEHOLDER";
    public static String keyOnyx = "PLACEHOLDER";
    public static String keyPebble = "PLACEHOLDER";
    public static String keyQuartz = "PLACEHOLDER";
    public static String keyRaven = "PLACEHOLDER";
    public static String keySaffron = "PLACEHOLDER";
    public static String keyTundra = "PLACEHOLDER";
    public static String keyUmbra = "PLACEHOLDER";
    public static String keyVelvet = "PLACEHOLDER";
    public static String keyWalnut = "PLACEHOLDER";
    public static String keyXenon = "PLACEHOLDER";
    public static String keyYonder = "PLACEHOLDER";
    public static String keyZephyr = "PLACEHOLDER";
    public static String keyAlder = "PLACEHOLDER";
    public static String keyBirch = "PLACEHOLDER";
    public static String keyCinder = "PLACEHOLDER";
    public static String keyDelta = "PLACEHOLDER";
    public static String keyEcho = "PLACEHOLDER";
    public static String keyFjord = "PLACEHOLDER";
    public static String keyGlade = "PLACEHOLDER";
    public static String keyHollow = "PLACEHOLDER";
    public static String keyIvory = "PLACEHOLDER";
    public static String keyJuno = "PLACEHOLDER";
    public static String keyKarst = "PLACEHOLDER";
    public static String keyLumen = "PLACEHOLDER";
    public static String keyMesa = "PLACEHOLDER";
    public static String keyNova = "PLACEHOLDER";
    public static String keyOrchid = "PLACEHOLDER";
    public static String keyPrism = "PLACEHOLDER";
    public static String keyRidge = "PLACEHOLDER";
    public static String keySlate = "PLACEHOLDER";
    public static String keyTopaz = "PLACEHOLDER";
    public static String keyUrsa = "PLACEHOLDER";
    public static String keyVesper = "PLACEHOLDER";
    public static String keyWillow = "PLACEHOLDER";
    /**
     * Apart from hashKelp and md5Lark, the fields from md5Yarrow to md5Reed are sources for
     * selectShareConfig. The hash or md5 prefix does not show which target a field feeds; for
     * example, that method's branches put md5Yarrow into md5Lark but md5Fern2 into hashKelp.
     */
    public static String md5Yarrow = "PLACEHOLDER";
    public static String hashZinnia = "PLACEHOLDER";
    public static String md5Ash = "PLACEHOLDER";
    public static String hashBay = "PLACEHOLDER";
    public static String hashClover = "PLACEHOLDER";
    public static String md5Dune = "PLACEHOLDER";
    public static String md5Fern = "PLACEHOLDER";
    public static String hashGale = "PLACEHOLDER";
    public static String hashHeath = "PLACEHOLDER";
    public static String md5Iris = "PLACEHOLDER";
    /**
     * hashKelp is a target, not a source. selectShareConfig overwrites it when a package matches;
     * a read before that call, or after a call from a package that is not in the chain, sees the
     * initial value.
     */
    public static String hashKelp = "PLACEHOLDER";
    /**
     * md5Lark is written in the same branch as hashKelp every time, so after selectShareConfig
     * runs, both fields come from the same package's pair.
     */
    public static String md5Lark = "PLACEHOLDER";
    public static String hashMoss = "PLACEHOLDER";
    public static String md5Nettle = "PLACEHOLDER";
    public static String hashOak = "PLACEHOLDER";
    public static String md5Pine = "PLACEHOLDER";
    public static String hashQuill = "PLACEHOLDER";
    public static String md5Reed = "PLACEHOLDER";
    /**
     * keySage through keyZen supply the selectWechatConfig branches at the end of its chain:
     * keyVale with keyWren, keySage with keyThorn, and keyYew with keyZen.
     */
    public static String keySage = "PLACEHOLDER";
    public static String keyThorn = "PLACEHOLDER";
    public static String keyVale = "PLACEHOLDER";
    public static String keyWren = "PLACEHOLDER";
    public static String keyYew = "PLACEHOLDER";
    public static String keyZen = "PLACEHOLDER";
    /**
     * setAppVersion replaces this value and stores the argument as given, with no check on the
     * version text's format.
     */
    public static String appVersionCode = "1.0";
    /**
     * Each character's index equals the value of the hex digit it spells, so a nibble value used
     * as an index gives its uppercase digit; for example, 10 gives 'A' and 15 gives 'F'.
     */
    public static String hexDigitsAlphabet = "0123456789ABCDEF";
    /**
     * Most fields from keyAspen to keySpire are selectWechatConfig sources; keyGrove and keyHaze
     * are that method's targets instead, and keyKnoll is a target of selectMapConfig.
     */
    public static String keyAspen = "PLACEHOLDER";
    public static String keyBrook = "PLACEHOLDER";
    public static String keyCove = "PLACEHOLDER";
    public static String keyDrift = "PLACEHOLDER";
    public static String keyElder = "PLACEHOLDER";
    public static String keyFlint = "PLACEHOLDER";
    /**
     * keyGrove and keyHaze are always assigned together in one branch of selectWechatConfig, so
     * they always come from the same package's pair.
     */
    public static String keyGrove = "PLACEHOLDER";
    public static String keyHaze = "PLACEHOLDER";
    public static String keyInlet = "PLACEHOLDER";
    public static String keyJade = "PLACEHOLDER";
    /**
     * selectMapConfig writes keyKnoll on every call because that chain ends in an else, so an
     * earlier match is overwritten when a later call comes from another package.
     */
    public static String keyKnoll = "";
    public static String md5Lagoon = "PLACEHOLDER";
    public static String keyMarsh = "PLACEHOLDER";
    public static String md5Nook = "PLACEHOLDER";
    public static String keyPeak = "PLACEHOLDER";
    public static String keyRill = "PLACEHOLDER";
    public static String keyOpal = "PLACEHOLDER";
    public static String keySpire = "PLACEHOLDER";
    /**
     * Five of these six fields are written elsewhere in this class. setPrimaryCredentials and
     * selectAnalyticsConfig write miPushAppKeyVale and miPushAppIdWren. setSecondaryCredentials
     * and selectLoginConfig write miPushAppKeyWren and miPushAppIdThorn. selectMapConfig writes
     * miPushAppKeyThorn.
     */
    public static String miPushAppIdWren = "PLACEHOLDER";
    public static String miPushAppKeyWren = "PLACEHOLDER";
    public static String miPushAppIdVale = "PLACEHOLDER";
    public static String miPushAppKeyVale = "PLACEHOLDER";
    public static String miPushAppIdThorn = "PLACEHOLDER";
    public static String miPushAppKeyThorn = "";
    /**
     * Only selectPushConfig reads the private miPush fields from here to miPushAppIdIvory; it
     * copies them into the public pushAppKey and pushAppSecret.
     */
    private static String miPushAppIdSage = "PLACEHOLDER";
    private static String miPushAppKeySage = "PLACEHOLDER";
    private static String miPushAppIdElder = "PLACEHOLDER";
    private static String miPushAppKeyElder = "PLACEHOLDER";
    private static String miPushAppIdFlint = "PLACEHOLDER";
    private static String miPushAppKeyFlint = "PLACEHOLDER";
    private static String miPushAppKeyGlade = "PLACEHOLDER";
    private static String miPushAppIdGlade = "PLACEHOLDER";
    private static String miPushAppKeyHollow = "PLACEHOLDER";
    private static String miPushAppIdHollow = "PLACEHOLDER";
    private static String miPushAppKeyIvory = "PLACEHOLDER";
    private static String miPushAppIdIvory = "PLACEHOLDER";
    public static String emptySlotGrove = "";
    public static String emptySlotHaze = "";
    public static String emptySlotInlet = "";
    public static String emptySlotJade = "";
    public static String emptySlotKnoll = "";
    public static String emptySlotLagoon = "";
    /**
     * md5Marsh and wechatAppIdNook feed one branch of selectLoginConfig, while numericIdOpal,
     * keyPeak2, numericIdRill and keySpire2 feed selectAnalyticsConfig; the field's prefix does
     * not tell you which method reads it.
     */
    public static String md5Marsh = "PLACEHOLDER";
    public static String wechatAppIdNook = "PLACEHOLDER";
    public static String numericIdOpal = "PLACEHOLDER";
    public static String keyPeak2 = "PLACEHOLDER";
    public static String numericIdRill = "PLACEHOLDER";
    public static String keySpire2 = "PLACEHOLDER";
    /**
     * keyTarn2 and md5Heath are the targets of selectMiConfig, and because that method ends in an
     * else, they are reassigned on every call.
     */
    public static String keyTarn2 = "PLACEHOLDER";
    /**
     * selectPushConfig reads this private field as the value stored into pushAppSecret in its last
     * branch.
     */
    private static String miPushAppIdHeath = "PLACEHOLDER";
    public static String md5Heath = "PLACEHOLDER";
    /**
     * selectMiConfig reads md5Kelp, md5Lark2, keyMoss2 and md5Moss for its first two branches and
     * its else. selectPushConfig reads miPushAppIdKelp, miPushAppKeyKelp, numericIdNettle,
     * miPushAppKeyNettle and numericIdOak.
     */
    private static String md5Kelp = "PLACEHOLDER";
    private static String miPushAppIdKelp = "PLACEHOLDER";
    private static String miPushAppKeyKelp = "PLACEHOLDER";
    private static String md5Lark2 = "PLACEHOLDER";
    private static String keyMoss2 = "PLACEHOLDER";
    private static String md5Moss = "PLACEHOLDER";
    private static String numericIdNettle = "PLACEHOLDER";
    private static String miPushAppKeyNettle = "PLACEHOLDER";
    private static String numericIdOak = "PLACEHOLDER";
    public static String emptySlotPine = "";
    public static String keyQuill = "PLACEHOLDER";
    public static String emptySlotReed = "";
    /**
     * These fields are split between the two credential select methods: numericIdSage,
     * numericIdVale, keyWren2, numericIdZen and keyAspen2 feed selectAnalyticsConfig, while
     * md5Thorn, wechatAppIdYew, md5Yew and wechatAppIdBrook feed selectLoginConfig.
     */
    public static String numericIdSage = "PLACEHOLDER";
    public static String md5Thorn = "PLACEHOLDER";
    public static String numericIdVale = "PLACEHOLDER";
    public static String keyWren2 = "PLACEHOLDER";
    public static String wechatAppIdYew = "PLACEHOLDER";
    public static String md5Yew = "PLACEHOLDER";
    public static String numericIdZen = "PLACEHOLDER";
    public static String keyAspen2 = "PLACEHOLDER";
    public static String wechatAppIdBrook = "PLACEHOLDER";
    public static String emptySlotCove = "";
    public static String keyDrift2 = "PLACEHOLDER";
    public static String emptySlotElder = "";
    public static String emptySlotFlint = "";
    public static String emptySlotGlade = "";
    public static String numericIdHollow = "PLACEHOLDER";
    public static String emptySlotIvory = "";
    public static String emptySlotJuno = "";
    public static String emptySlotKite = "";
    public static String numericIdKarst = "PLACEHOLDER";
    public static String keyLumen2 = "PLACEHOLDER";
    public static String emptySlotMesa = "";
    private static String md5Nova = "PLACEHOLDER";
    private static String md5Orchid = "PLACEHOLDER";
    private static String md5Prism = "PLACEHOLDER";
    private static String md5Ridge = "PLACEHOLDER";
    private static String md5Slate = "PLACEHOLDER";
    private static String md5Topaz = "PLACEHOLDER";
    /**
     * Every field from md5Ursa to hashElder2 is a selectShareConfig source. Its branches mix
     * prefixes freely, so a hash, md5, key or numericId field may land in either hashKelp or
     * md5Lark.
     */
    public static String md5Ursa = "PLACEHOLDER";
    public static String hashVesper = "PLACEHOLDER";
    public static String md5Willow2 = "PLACEHOLDER";
    public static String hashYarrow2 = "PLACEHOLDER";
    public static String hashZinnia2 = "PLACEHOLDER";
    public static String md5Ash2 = "PLACEHOLDER";
    public static String hashBay2 = "PLACEHOLDER";
    public static String hashClover2 = "PLACEHOLDER";
    public static String md5Dune2 = "PLACEHOLDER";
    public static String hashDelta2 = "PLACEHOLDER";
    public static String md5Fern2 = "PLACEHOLDER";
    public static String hashGale2 = "PLACEHOLDER";
    public static String hashGale3 = "PLACEHOLDER";
    public static String md5Heath2 = "PLACEHOLDER";
    public static String hashKelp2 = "PLACEHOLDER";
    public static String md5Iris2 = "PLACEHOLDER";
    public static String hashLark2 = "PLACEHOLDER";
    public static String md5Moss2 = "PLACEHOLDER";
    public static String hashNettle2 = "PLACEHOLDER";
    public static String md5Oak2 = "PLACEHOLDER";
    public static String hashPine2 = "PLACEHOLDER";
    public static String md5Quill2 = "PLACEHOLDER";
    public static String hashReed2 = "PLACEHOLDER";
    public static String md5Thorn2 = "PLACEHOLDER";
    public static String hashVale2 = "PLACEHOLDER";
    public static String md5Wren2 = "PLACEHOLDER";
    public static String hashYew2 = "PLACEHOLDER";
    public static String md5Zen2 = "PLACEHOLDER";
    public static String hashAspen2 = "PLACEHOLDER";
    public static String md5Brook2 = "PLACEHOLDER";
    public static String hashCove2 = "PLACEHOLDER";
    public static String md5Drift2 = "PLACEHOLDER";
    public static String hashElder2 = "PLACEHOLDER";
    public static String keyFlint2 = "PLACEHOLDER";
    public static String numericIdGlade = "PLACEHOLDER";
    /**
     * md5Grove is still a selectShareConfig source, but the fields after it go elsewhere:
     * wechatAppIdHaze and md5Inlet feed selectAnalyticsConfig, wechatAppIdJade and keyKnoll2 feed
     * selectLoginConfig, and numericIdLagoon and md5Marsh2 feed selectMapConfig.
     */
    public static String md5Grove = "PLACEHOLDER";
    public static String wechatAppIdHaze = "PLACEHOLDER";
    public static String md5Inlet = "PLACEHOLDER";
    public static String wechatAppIdJade = "PLACEHOLDER";
    public static String keyKnoll2 = "PLACEHOLDER";
    public static String numericIdLagoon = "PLACEHOLDER";
    public static String md5Marsh2 = "PLACEHOLDER";
    public static String hashNook2 = "PLACEHOLDER";
    /**
     * keyEcho2 pairs with hashNook2 in one selectAnalyticsConfig branch.
     */
    public static String keyEcho2 = "PLACEHOLDER";
    /**
     * hashPeak2 through keyMere are selectShareConfig sources again, used by the branches near the
     * end of that chain.
     */
    public static String hashPeak2 = "PLACEHOLDER";
    public static String hashRill2 = "PLACEHOLDER";
    public static String md5Hollow2 = "PLACEHOLDER";
    public static String hashTarn2 = "PLACEHOLDER";
    public static String md5Juno2 = "PLACEHOLDER";
    public static String hashCairn = "PLACEHOLDER";
    public static String md5Dell = "PLACEHOLDER";
    public static String hashEddy = "PLACEHOLDER";
    public static String md5Fell = "PLACEHOLDER";
    public static String keyOrchid2 = "PLACEHOLDER";
    public static String md5Hythe = "PLACEHOLDER";
    public static String keyRidge2 = "PLACEHOLDER";
    public static String md5Jetty = "PLACEHOLDER";
    public static String keyKiln = "PLACEHOLDER";
    public static String numericIdLoam = "PLACEHOLDER";
    public static String keyMere = "PLACEHOLDER";
    /**
     * Each String field from here to keyBasil2 is read by selectLoginConfig, selectAnalyticsConfig
     * or selectMapConfig, depending on the branch; md5Brook3 and keyAmber2 are the only ones that
     * selectMapConfig reads.
     */
    public static String numericIdAlder2 = "PLACEHOLDER";
    public static String wechatAppIdCinder = "PLACEHOLDER";
    public static String md5Cinder = "PLACEHOLDER";
    public static String keyAsh2 = "PLACEHOLDER";
    public static String numericIdBay = "PLACEHOLDER";
    public static String wechatAppIdClover = "PLACEHOLDER";
    public static String md5Dune3 = "PLACEHOLDER";
    public static String wechatAppIdFern = "PLACEHOLDER";
    public static String md5Gale2 = "PLACEHOLDER";
    public static String emptySlotHeath = "PLACEHOLDER";
    public static String emptySlotKarst = "PLACEHOLDER";
    public static String wechatAppIdIris = "PLACEHOLDER";
    public static String md5Lark3 = "";
    public static String wechatAppIdMoss = "";
    public static String md5Nettle3 = "PLACEHOLDER";
    public static String wechatAppIdOak = "PLACEHOLDER";
    public static String md5Pine3 = "PLACEHOLDER";
    public static String numericIdQuill = "PLACEHOLDER";
    public static String keyReed3 = "PLACEHOLDER";
    public static String numericIdSage3 = "PLACEHOLDER";
    public static String keyThorn3 = "PLACEHOLDER";
    public static String md5Vale2 = "PLACEHOLDER";
    public static String wechatAppIdWillow = "PLACEHOLDER";
    public static String numericIdYarrow = "PLACEHOLDER";
    public static String keyZen3 = "PLACEHOLDER";
    public static String numericIdAsh = "PLACEHOLDER";
    public static String keyAspen3 = "PLACEHOLDER";
    public static String md5Brook4 = "PLACEHOLDER";
    public static String wechatAppIdCove = "PLACEHOLDER";
    public static String keyDrift4 = "PLACEHOLDER";
    public static String wechatAppIdElder2 = "PLACEHOLDER";
    public static String md5Elder4 = "PLACEHOLDER";
    public static String numericIdFlint2 = "PLACEHOLDER";
    public static String emptySlotGlade2 = "PLACEHOLDER";
    public static String emptySlotHollow = "PLACEHOLDER";
    public static String numericIdIvory = "PLACEHOLDER";
    public static String keyNettle2 = "";
    public static String numericIdJuno = "";
    public static String keyCairn2 = "PLACEHOLDER";
    public static String wechatAppIdDell = "PLACEHOLDER";
    public static String md5Eddy2 = "PLACEHOLDER";
    public static String numericIdFell = "PLACEHOLDER";
    public static String md5Gully2 = "PLACEHOLDER";
    public static String wechatAppIdHythe = "PLACEHOLDER";
    public static String keyJetty3 = "PLACEHOLDER";
    public static String wechatAppIdIsle2 = "PLACEHOLDER";
    public static String md5Kiln2 = "PLACEHOLDER";
    public static String numericIdTarn = "PLACEHOLDER";
    public static String md5Brook3 = "PLACEHOLDER";
    public static String keyAmber2 = "PLACEHOLDER";
    public static String keyDrift3 = "PLACEHOLDER";
    public static String md5Yarrow2 = "PLACEHOLDER";
    public static String keyDahlia2 = "PLACEHOLDER";
    public static String numericIdAsh2 = "PLACEHOLDER";
    public static String keyFalcon2 = "PLACEHOLDER";
    public static String keyClover2 = "PLACEHOLDER";
    public static String md5Dune4 = "PLACEHOLDER";
    public static String keyKiln2 = "PLACEHOLDER";
    public static String keyMere2 = "PLACEHOLDER";
    public static String keyBasil2 = "PLACEHOLDER";
    /**
     * Starts at -1 and changes only through setRetryCount or a direct write. The setter stores any
     * int, so zero and negative counts are possible.
     */
    public static int retryCount = -1;

    /**
     * The parameter shadows the static field, so the class name qualifier is what makes this
     * assignment reach the field rather than the argument.
     */
    public static void setLastSyncTime(long lastSyncTime) {
        AppConfig.lastSyncTime = lastSyncTime;
    }

    /**
     * Writes the same pair that selectAnalyticsConfig assigns: key goes into miPushAppKeyVale and
     * secret into miPushAppIdWren. Calling selectAnalyticsConfig afterward for a listed package
     * replaces both values, and calling it first lets this setter win.
     */
    public static void setPrimaryCredentials(String key, String secret) {
        AppConfig.miPushAppKeyVale = key;
        AppConfig.miPushAppIdWren = secret;
    }

    /**
     * Writes the pair that selectLoginConfig also assigns: key goes into miPushAppKeyWren and
     * secret into miPushAppIdThorn. The later of the two calls decides the result. selectMapConfig
     * writes miPushAppKeyThorn, a different field, so it does not disturb this pair.
     */
    public static void setSecondaryCredentials(String key, String secret) {
        AppConfig.miPushAppKeyWren = key;
        AppConfig.miPushAppIdThorn = secret;
    }

    // Picks the credential pair that belongs to the running app's package.
    public static void selectPushConfig(Context context) {
        // The chain tests package names in order and stops at the first match. Each condition
        // calls getPackageName() again, so a package near the end is compared against every
        // earlier literal first. Calling equals on the literal means a null package name only
        // fails every test. A null Context throws before any field changes. With no match and no
        // else, pushAppKey and pushAppSecret keep their earlier values. For example, a package
        // equal to the third literal takes miPushAppKeySage and miPushAppIdSage.
        if ("com.mm.shanai".equals(context.getPackageName())) {
            pushAppKey = miPushAppKeyFlint;
            pushAppSecret = miPushAppIdFlint;
        } else if ("com.mm.michat".equals(context.getPackageName())) {
            pushAppKey = miPushAppKeyElder;
            pushAppSecret = miPushAppIdElder;
        } else if ("com.mm.yueliao".equals(context.getPackageName())) {
            pushAppKey = miPushAppKeySage;
            pushAppSecret = miPushAppIdSage;
        } else if ("com.mm.tchyueliao".equals(context.getPackageName())) {
            pushAppKey = miPushAppKeyHollow;
            pushAppSecret = miPushAppIdHollow;
        } else if ("com.mm.peiliao".equals(context.getPackageName())) {
            pushAppKey = miPushAppKeyGlade;
            pushAppSecret = miPushAppIdGlade;
        } else if ("com.mm.youliao".equals(context.getPackageName())) {
            pushAppKey = numericIdNettle;
            pushAppSecret = miPushAppKeyNettle;
        } else if ("com.mm.miliao".equals(context.getPackageName())) {
            pushAppKey = miPushAppKeyIvory;
            pushAppSecret = miPushAppIdIvory;
        } else if ("com.mm.yaoyiyao".equals(context.getPackageName())) {
            pushAppKey = numericIdOak;
            pushAppSecret = miPushAppIdKelp;
        } else if ("com.mm.piaoliuping".equals(context.getPackageName())) {
            pushAppKey = miPushAppKeyKelp;
            pushAppSecret = miPushAppIdHeath;
        }
    }

    // Only the first two branches can match; the others compare two fixed strings.
    public static void selectMiConfig(Context context) {
        // The first branch and the else assign the same pair, keyMoss2 and md5Moss. Tracing it
        // through, a package equal to the second literal gets md5Kelp and md5Lark2, and every
        // other package, including the first literal, ends with keyMoss2 and md5Moss.
        if ("com.mm.shanai".equals(context.getPackageName())) {
            keyTarn2 = keyMoss2;
            md5Heath = md5Moss;
        } else if ("com.mm.michat".equals(context.getPackageName())) {
            keyTarn2 = md5Kelp;
            md5Heath = md5Lark2;
        } else if ("com.mm.qcloud".equals("com.mm.youliao")) {
            keyTarn2 = md5Topaz;
            md5Heath = md5Slate;
        } else if ("com.mm.qcloud".equals("com.mm.peiliao")) {
            keyTarn2 = md5Ridge;
            md5Heath = md5Prism;
        } else if ("com.mm.qcloud".equals("com.mm.miliao")) {
            keyTarn2 = md5Orchid;
            md5Heath = md5Nova;
        } else {
            // This else makes the method assign both targets on every call, unlike
            // selectPushConfig, so an earlier result is always replaced rather than kept.
            keyTarn2 = keyMoss2;
            md5Heath = md5Moss;
        }
    }


    public static void selectWechatConfig(Context context) {
        // This chain compares the package name against a long list of literals, each with its own
        // keyHaze and keyGrove pair, and stops at the first match. Only the package name decides
        // the branch, so the order of the literals affects speed but not the result. There is no
        // else, so a package that is not listed leaves both targets holding their previous values.
        // To add a package, add a branch that assigns both targets so the pair stays consistent.
        if ("com.mm.michat".equals(context.getPackageName())) {
            // Both targets are assigned in each branch, so a reader can rely on keyHaze and
            // keyGrove always coming from the same package's pair.
            keyHaze = keyInlet;
            keyGrove = keyJade;
        } else if ("com.mm.shanai".equals(context.getPackageName())) {
            keyHaze = keyBrook;
            keyGrove = keyAspen;
        } else if ("com.mm.shanshanzhibo".equals(context.getPackageName())) {
            keyHaze = keyElder;
            keyGrove = keyFlint;
        } else if ("com.mm.yueliao".equals(context.getPackageName())) {
            keyHaze = keyDrift;
            keyGrove = keyCove;
        } else if ("com.mm.shanliao".equals(context.getPackageName())) {
            keyHaze = keyPeak;
            keyGrove = keyRill;
        } else if ("com.mm.leliao".equals(context.getPackageName())) {
            keyHaze = keyMarsh;
            keyGrove = md5Nook;
        } else if ("com.mm.jiaoliao".equals(context.getPackageName())) {
            keyHaze = keyOpal;
            keyGrove = keySpire;
        } else if ("com.mm.miliao".equals(context.getPackageName())) {
            keyHaze = keyVesper;
            keyGrove = keyWillow;
        } else if ("com.mm.yaoyiyao".equals(context.getPackageName())) {
            keyHaze = keySlate;
            keyGrove = keyRidge;
        } else if ("com.fungo.loveshow.fennen".equals(context.getPackageName())) {
            keyHaze = keyTopaz;
            keyGrove = keyUrsa;
        } else if ("com.mm.piaoliuping".equals(context.getPackageName())) {
            keyHaze = keyOrchid;
            keyGrove = keyPrism;
        } else if ("com.mm.moliao".equals(context.getPackageName())) {
            keyHaze = keyLumen;
            keyGrove = keyKarst;
        } else if ("com.fengliao.app.live".equals(context.getPackageName())) {
            keyHaze = keyMesa;
            keyGrove = keyNova;
        } else if ("com.mm.peiliao".equals(context.getPackageName())) {
            keyHaze = keyBirch;
            keyGrove = keyAlder;
        } else if ("com.mm.youliao".equals(context.getPackageName())) {
            keyHaze = keyDelta;
            keyGrove = keyCinder;
        } else if ("com.mm.boliao".equals(context.getPackageName())) {
            keyHaze = keyZephyr;
            keyGrove = keyYonder;
        } else if ("com.mm.miaomiaozhibo".equals(context.getPackageName())) {
            keyHaze = keyGlade;
            keyGrove = keyHollow;
        } else if ("com.mm.tanliao".equals(context.getPackageName())) {
            keyHaze = keyEcho;
            keyGrove = keyFjord;
        } else if ("com.mm.tutu".equals(context.getPackageName())) {
            keyHaze = keyIvory;
            keyGrove = keyJuno;
        } else if ("com.mm.zhiya".equals(context.getPackageName())) {
            keyHaze = keyTundra;
            keyGrove = keySaffron;
        } else if ("com.diying.huliao".equals(context.getPackageName())) {
            keyHaze = keyWalnut;
            keyGrove = keyXenon;
        } else if ("com.mm.niuliao".equals(context.getPackageName())) {
            keyHaze = keyVelvet;
            keyGrove = keyUmbra;
        } else if ("com.mm.xingliao".equals(context.getPackageName())) {
            keyHaze = keyFalcon;
            keyGrove = keyEmber;
        } else if ("com.shudong.shanai".equals(context.getPackageName())) {
            keyHaze = keyDahlia;
            keyGrove = keyCobalt;
        } else if ("com.baolu.lvzhou".equals(context.getPackageName())) {
            keyHaze = keyAmber;
            keyGrove = keyBasil;
        } else if ("com.lightlove".equals(context.getPackageName())) {
            keyHaze = keyNectar;
            keyGrove = keyMaple;
        } else if ("com.nightlove".equals(context.getPackageName())) {
            keyHaze = keyQuartz;
            keyGrove = keyRaven;
        } else if ("com.magic.sound".equals(context.getPackageName())) {
            keyHaze = keyPebble;
            keyGrove = keyOnyx;
        } else if ("com.baolu.tanliao".equals(context.getPackageName())) {
            keyHaze = keyGarnet;
            keyGrove = keyHarbor;
        } else if ("com.zhenlian".equals(context.getPackageName())) {
            keyHaze = keyIndigo;
            keyGrove = keyJasper;
        } else if ("com.consultant".equals(context.getPackageName())) {
            keyHaze = keyLotus;
            keyGrove = keyKestrel;
        } else if ("com.mm.tchyueliao".equals(context.getPackageName())) {
            keyHaze = keyVale;
            keyGrove = keyWren;
        } else if ("com.mm.huahuazhibo".equals(context.getPackageName())) {
            keyHaze = keySage;
            keyGrove = keyThorn;
        } else if ("com.mm.douquzhibo".equals(context.getPackageName())) {
            keyHaze = keyYew;
            keyGrove = keyZen;
        }
    }

    public static void selectShareConfig(Context context) {
        // This chain writes hashKelp and md5Lark from a pair chosen by package name, with the
        // first match winning and no else, so an unlisted package keeps the earlier values. It
        // lists some packages that selectWechatConfig does not, and the reverse is also true, so
        // one package can get share values without wechat values, or the other way round.
        if ("com.mm.michat".equals(context.getPackageName())) {
            hashKelp = hashGale;
            md5Lark = md5Fern;
        } else if ("com.mm.shanai".equals(context.getPackageName())) {
            hashKelp = hashHeath;
            md5Lark = md5Iris;
        } else if ("com.mm.shanshanzhibo".equals(context.getPackageName())) {
            hashKelp = hashZinnia;
            md5Lark = md5Yarrow;
        } else if ("com.mm.yueliao".equals(context.getPackageName())) {
            hashKelp = hashClover;
            md5Lark = md5Dune;
        } else if ("com.mm.shanliao".equals(context.getPackageName())) {
            hashKelp = hashBay;
            md5Lark = md5Ash;
        } else if ("com.mm.leliao".equals(context.getPackageName())) {
            hashKelp = hashOak;
            md5Lark = md5Pine;
        } else if ("com.mm.jiaoliao".equals(context.getPackageName())) {
            hashKelp = hashMoss;
            md5Lark = md5Nettle;
        } else if ("com.mm.miliao".equals(context.getPackageName())) {
            hashKelp = hashQuill;
            md5Lark = md5Reed;
        } else if ("com.mm.yaoyiyao".equals(context.getPackageName())) {
            hashKelp = hashPine2;
            md5Lark = md5Quill2;
        } else if ("com.fungo.loveshow.fennen".equals(context.getPackageName())) {
            hashKelp = hashNettle2;
            md5Lark = md5Oak2;
        } else if ("com.mm.piaoliuping".equals(context.getPackageName())) {
            hashKelp = hashReed2;
            md5Lark = md5Thorn2;
        } else if ("com.mm.moliao".equals(context.getPackageName())) {
            hashKelp = md5Fern2;
            md5Lark = hashGale2;
        } else if ("com.fengliao.app.live".equals(context.getPackageName())) {
            hashKelp = hashClover2;
            md5Lark = hashBay2;
        } else if ("com.mm.youliao".equals(context.getPackageName())) {
            hashKelp = hashVesper;
            md5Lark = md5Ursa;
        } else if ("com.mm.peiliao".equals(context.getPackageName())) {
            hashKelp = md5Dune2;
            md5Lark = hashDelta2;
        } else if ("com.mm.boliao".equals(context.getPackageName())) {
            hashKelp = hashZinnia2;
            md5Lark = md5Ash2;
        } else if ("com.mm.miaomiaozhibo".equals(context.getPackageName())) {
            hashKelp = hashYarrow2;
            md5Lark = md5Willow2;
        } else if ("com.mm.tongchengshanyue".equals(context.getPackageName())) {
            hashKelp = hashKelp2;
            md5Lark = md5Iris2;
        } else if ("com.mm.tutu".equals(context.getPackageName())) {
            hashKelp = hashGale3;
            md5Lark = md5Heath2;
        } else if ("com.mm.zhiya".equals(context.getPackageName())) {
            hashKelp = hashLark2;
            md5Lark = md5Moss2;
        } else if ("com.diying.huliao".equals(context.getPackageName())) {
            hashKelp = md5Dell;
            md5Lark = hashEddy;
        } else if ("com.mm.niuliao".equals(context.getPackageName())) {
            hashKelp = md5Juno2;
            md5Lark = hashCairn;
        } else if ("com.mm.xingliao".equals(context.getPackageName())) {
            hashKelp = md5Fell;
            md5Lark = keyOrchid2;
        } else if ("com.shudong.shanai".equals(context.getPackageName())) {
            hashKelp = md5Hythe;
            md5Lark = keyRidge2;
        } else if ("com.baolu.lvzhou".equals(context.getPackageName())) {
            hashKelp = md5Jetty;
            md5Lark = keyMere;
        } else if ("com.lightlove".equals(context.getPackageName())) {
            hashKelp = numericIdLoam;
            md5Lark = keyKiln;
        } else if ("com.nightlove".equals(context.getPackageName())) {
            hashKelp = keyFlint2;
            md5Lark = numericIdGlade;
        } else if ("com.magic.sound".equals(context.getPackageName())) {
            hashKelp = md5Grove;
            md5Lark = hashAspen2;
        } else if ("com.baolu.tanliao".equals(context.getPackageName())) {
            hashKelp = md5Brook2;
            md5Lark = md5Wren2;
        } else if ("com.zhenlian".equals(context.getPackageName())) {
            hashKelp = hashVale2;
            md5Lark = hashYew2;
        } else if ("com.consultant".equals(context.getPackageName())) {
            hashKelp = md5Zen2;
            md5Lark = hashCove2;
        } else if ("com.mm.tchyueliao".equals(context.getPackageName())) {
            hashKelp = md5Drift2;
            md5Lark = hashElder2;
        } else if ("com.mm.huahuazhibo".equals(context.getPackageName())) {
            hashKelp = hashTarn2;
            md5Lark = md5Hollow2;
        } else if ("com.mm.douquzhibo".equals(context.getPackageName())) {
            hashKelp = hashRill2;
            md5Lark = hashPeak2;
        }
    }

    public static void selectMapConfig(Context context) {
        // Only two package names get stored pairs. Every other package reaches the else and both
        // targets are set to the empty literal, so this method never leaves miPushAppKeyThorn or
        // keyKnoll unchanged.
        if ("com.mm.shanai".equals(context.getPackageName())) {
            miPushAppKeyThorn = md5Brook3;
            keyKnoll = keyAmber2;
        } else if ("com.mm.michat".equals(context.getPackageName())) {
            miPushAppKeyThorn = md5Marsh2;
            keyKnoll = numericIdLagoon;
        } else {
            // Without this reset, a value from an earlier matching call would survive a later call
            // from another package; with it, the latest call always decides.
            miPushAppKeyThorn = "";
            keyKnoll = "";
        }
    }


    public static void selectLoginConfig(Context context) {
        // This chain writes the same two fields as setSecondaryCredentials, so running it after
        // that setter replaces the setter's values whenever the package is listed. An unlisted
        // package leaves the setter's values in place because there is no else. The first match
        // wins, and each branch assigns both targets.
        if ("com.mm.shanai".equals(context.getPackageName())) {
            miPushAppKeyWren = keyDrift3;
            miPushAppIdThorn = md5Yarrow2;
        } else if ("com.mm.michat".equals(context.getPackageName())) {
            miPushAppKeyWren = keyKnoll2;
            miPushAppIdThorn = wechatAppIdJade;
        } else if ("com.mm.yueliao".equals(context.getPackageName())) {
            miPushAppKeyWren = keyFalcon2;
            miPushAppIdThorn = keyClover2;
        } else if ("com.mm.tchyueliao".equals(context.getPackageName())) {
            miPushAppKeyWren = keyMere2;
            miPushAppIdThorn = keyKiln2;
        } else if ("com.mm.peiliao".equals(context.getPackageName())) {
            miPushAppKeyWren = keyReed3;
            miPushAppIdThorn = numericIdSage3;
        } else if ("com.mm.youliao".equals(context.getPackageName())) {
            miPushAppKeyWren = md5Gale2;
            miPushAppIdThorn = emptySlotHeath;
        } else if ("com.mm.miliao".equals(context.getPackageName())) {
            miPushAppKeyWren = emptySlotKarst;
            miPushAppIdThorn = wechatAppIdIris;
        } else if ("com.mm.piaoliuping".equals(context.getPackageName())) {
            miPushAppKeyWren = md5Nettle3;
            miPushAppIdThorn = wechatAppIdOak;
        } else if ("com.mm.tongchengshanyue".equals(context.getPackageName())) {
            miPushAppKeyWren = numericIdBay;
            miPushAppIdThorn = wechatAppIdClover;
        } else if ("com.mm.yaoyiyao".equals(context.getPackageName())) {
            miPushAppKeyWren = md5Pine3;
            miPushAppIdThorn = numericIdQuill;
        } else if ("com.mm.leliao".equals(context.getPackageName())) {
            miPushAppKeyWren = numericIdAsh;
            miPushAppIdThorn = keyZen3;
        } else if ("com.mm.boliao".equals(context.getPackageName())) {
            miPushAppKeyWren = emptySlotGlade2;
            miPushAppIdThorn = emptySlotHollow;
        } else if ("com.mm.xingliao".equals(context.getPackageName())) {
            miPushAppKeyWren = keyNettle2;
            miPushAppIdThorn = numericIdJuno;
        } else if ("com.mm.shanshanzhibo".equals(context.getPackageName())) {
            miPushAppKeyWren = md5Elder4;
            miPushAppIdThorn = wechatAppIdElder2;
        } else if ("com.mm.douquzhibo".equals(context.getPackageName())) {
            miPushAppKeyWren = md5Gully2;
            miPushAppIdThorn = wechatAppIdHythe;
        } else if ("com.mm.huahuazhibo".equals(context.getPackageName())) {
            miPushAppKeyWren = md5Kiln2;
            miPushAppIdThorn = wechatAppIdIsle2;
        } else if ("com.mm.shanliao".equals(context.getPackageName())) {
            miPushAppKeyWren = wechatAppIdBrook;
            miPushAppIdThorn = md5Thorn;
        } else if ("com.mm.zhiya".equals(context.getPackageName())) {
            miPushAppKeyWren = emptySlotPine;
            miPushAppIdThorn = emptySlotReed;
        } else if ("com.mm.tutu".equals(context.getPackageName())) {
            miPushAppKeyWren = wechatAppIdYew;
            miPushAppIdThorn = md5Yew;
        } else if ("com.mm.niuliao".equals(context.getPackageName())) {
            miPushAppKeyWren = emptySlotMesa;
            miPushAppIdThorn = emptySlotGlade;
        } else if ("cn.xiaohuang.gua".equals(context.getPackageName())) {
            miPushAppKeyWren = emptySlotJuno;
            miPushAppIdThorn = emptySlotKite;
        } else if ("com.fengliao.app.live".equals(context.getPackageName())) {
            miPushAppKeyWren = wechatAppIdNook;
            miPushAppIdThorn = md5Marsh;
        } else if ("com.fungo.loveshow.fennen".equals(context.getPackageName())) {
            miPushAppKeyWren = emptySlotCove;
            miPushAppIdThorn = emptySlotElder;
        }
    }

    public static void selectAnalyticsConfig(Context context) {
        // This chain overwrites miPushAppKeyVale and miPushAppIdWren, the same fields as
        // setPrimaryCredentials. If the package matches, the order of the two calls decides which
        // values remain; if it does not, whatever was last set stays. Each branch assigns both
        // fields, so they always form a pair taken from one package.
        if ("com.mm.shanai".equals(context.getPackageName())) {
            miPushAppKeyVale = md5Inlet;
            miPushAppIdWren = wechatAppIdHaze;
        } else if ("com.mm.michat".equals(context.getPackageName())) {
            miPushAppKeyVale = keyEcho2;
            miPushAppIdWren = hashNook2;
        } else if ("com.mm.yueliao".equals(context.getPackageName())) {
            miPushAppKeyVale = keyDahlia2;
            miPushAppIdWren = numericIdAsh2;
        } else if ("com.mm.tchyueliao".equals(context.getPackageName())) {
            miPushAppKeyVale = md5Dune4;
            miPushAppIdWren = keyBasil2;
        } else if ("com.mm.peiliao".equals(context.getPackageName())) {
            miPushAppKeyVale = keyThorn3;
            miPushAppIdWren = md5Vale2;
        } else if ("com.mm.youliao".equals(context.getPackageName())) {
            miPushAppKeyVale = wechatAppIdFern;
            miPushAppIdWren = md5Dune3;
        } else if ("com.mm.miliao".equals(context.getPackageName())) {
            miPushAppKeyVale = wechatAppIdWillow;
            miPushAppIdWren = numericIdYarrow;
        } else if ("com.mm.piaoliuping".equals(context.getPackageName())) {
            miPushAppKeyVale = keyAsh2;
            miPushAppIdWren = md5Cinder;
        } else if ("com.mm.tongchengshanyue".equals(context.getPackageName())) {
            miPushAppKeyVale = wechatAppIdCinder;
            miPushAppIdWren = numericIdAlder2;
        } else if ("com.mm.yaoyiyao".equals(context.getPackageName())) {
            miPushAppKeyVale = md5Lark3;
            miPushAppIdWren = wechatAppIdMoss;
        } else if ("com.mm.leliao".equals(context.getPackageName())) {
            miPushAppKeyVale = wechatAppIdCove;
            miPushAppIdWren = keyDrift4;
        } else if ("com.mm.boliao".equals(context.getPackageName())) {
            miPushAppKeyVale = keyAspen3;
            miPushAppIdWren = md5Brook4;
        } else if ("com.mm.shanshanzhibo".equals(context.getPackageName())) {
            miPushAppKeyVale = numericIdIvory;
            miPushAppIdWren = numericIdFlint2;
        } else if ("com.mm.xingliao".equals(context.getPackageName())) {
            miPushAppKeyVale = keyCairn2;
            miPushAppIdWren = wechatAppIdDell;
        } else if ("com.mm.douquzhibo".equals(context.getPackageName())) {
            miPushAppKeyVale = md5Eddy2;
            miPushAppIdWren = numericIdFell;
        } else if ("com.mm.huahuazhibo".equals(context.getPackageName())) {
            miPushAppKeyVale = keyJetty3;
            miPushAppIdWren = numericIdTarn;
        } else if ("com.mm.shanliao".equals(context.getPackageName())) {
            miPushAppKeyVale = numericIdZen;
            miPushAppIdWren = keyAspen2;
        } else if ("com.mm.zhiya".equals(context.getPackageName())) {
            miPushAppKeyVale = numericIdVale;
            miPushAppIdWren = keyQuill;
        } else if ("com.mm.tutu".equals(context.getPackageName())) {
            miPushAppKeyVale = numericIdSage;
            miPushAppIdWren = keyWren2;
        } else if ("com.mm.niuliao".equals(context.getPackageName())) {
            miPushAppKeyVale = numericIdKarst;
            miPushAppIdWren = keyLumen2;
        } else if ("cn.xiaohuang.gua".equals(context.getPackageName())) {
            miPushAppKeyVale = emptySlotFlint;
            miPushAppIdWren = emptySlotIvory;
        } else if ("com.fengliao.app.live".equals(context.getPackageName())) {
            miPushAppKeyVale = numericIdRill;
            miPushAppIdWren = keySpire2;
        } else if ("com.diying.huliao".equals(context.getPackageName())) {
            miPushAppKeyVale = numericIdOpal;
            miPushAppIdWren = keyPeak2;
        } else if ("com.fungo.loveshow.fennen".equals(context.getPackageName())) {
            miPushAppKeyVale = numericIdHollow;
            miPushAppIdWren = keyDrift2;
        }
    }

    public static void setAppVersion(String appVersion) {
        // Stores the argument as given; passing null replaces the initial text with null.
        AppConfig.appVersionCode = appVersion;
    }

    public static void setTimeout(int timeout) {
        // Stores any int, including zero or a negative value, because there is no range check.
        TIMEOUT = timeout;
    }

    public static void setRetryCount(int count) {
        // Replaces the -1 starting value with any int, including zero or a negative number.
        retryCount = count;
    }
}
