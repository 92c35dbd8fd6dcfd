/*
 * Holds two integer codes as shared static constants.
 */
package unnamed;

/**
 * all login info
 */

public class LoginConstants {
    public static final int PRIMARY_CODE = 14619;
    public static final int SECONDARY_CODE = 1400037725;
}
