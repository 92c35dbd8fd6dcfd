package unnamed;

/**
 * 依据参数请求三方登录
 */

public interface LoginRequestHandler {
    /**
     *
     * @param isRequest 是否请求登录
     * @param loginType 登录类型, 如 "QQ"
     */
    void onLoginRequest(boolean isRequest, String loginType);
}
