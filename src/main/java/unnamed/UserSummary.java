/*
 * Holds three public string fields that all start as empty strings rather than null.
 */
package unnamed;

public class UserSummary {
    public String headpho = "";
    public String nickname = "";
    public String istop = "";
}
