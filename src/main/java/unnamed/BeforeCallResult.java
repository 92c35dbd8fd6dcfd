package unnamed;

/**
 * The server's answer to the check before a call: on success the call's from page, tips, price and
 * callFrom; on a refusal either a tip (content) or, when tipsType is set, a route (tipsUrl).
 */
public class BeforeCallResult {
    /**
     * Gson fills these from JSON keys of the same names. "price" is read through getCallPrice.
     */
    private String fromPage;
    private String calledTips;
    private String price;
    private String callFrom;
    private String tipsType;
    private String tipsUrl;
    private String content;

    public String getFromPage() {
        return fromPage;
    }

    public String getCalledTips() {
        return calledTips;
    }

    public String getCallPrice() {
        return price;
    }

    public String getCallFrom() {
        return callFrom;
    }

    public String getTipsType() {
        return tipsType;
    }

    public String getTipsUrl() {
        return tipsUrl;
    }

    public String getContent() {
        return content;
    }
}
