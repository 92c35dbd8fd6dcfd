/*
 * Wraps Tencent's QQ login. It creates a Tencent instance, starts login with the shared listener
 * and passes the listener's outcome through a Handler to a LoginCallback. The three constructors
 * install the same message callback; they differ in whether a view click or construction starts
 * login, and whether a LoginRequestHandler is told. The host activity forwards onActivityResult so
 * the SDK can deliver the result to the listener. On success the open id and token are kept in
 * fields and on the Tencent instance, where launchLoginIntent and isLoggedIn later read them.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

/**
 * QQ登录内置
 */

public class QqLogin {
    private Tencent tencent;
    private StringBuilder buffer = new StringBuilder();
    private String access_token;
    private String expiresIn;
    private String openid;
    private String nickname;
    private Activity activity;
    /**
     * Scope string passed to every tencent.login call made here.
     */
    private String scope = "all";
    /**
     * Codes are carried in Message.arg1, which is the only field the callback switches on.
     */
    private static final int MSG_SUCCESS = 1;
    private static final int MSG_ERROR = 2;
    private static final int MSG_CANCEL = 3;

    /**
     * Login starts each time qqLoginBtn is clicked, with no request handler involved.
     */
    public QqLogin(final Activity context, View qqLoginBtn, final LoginCallback loginCallback) {
        this.activity = context;
        final Handler.Callback callback = new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                // The what value set by the listener is ignored here, so its 2 does not clash with
                // MSG_ERROR.
                switch (msg.arg1) {
                    case MSG_SUCCESS: {
                        JSONObject response = (JSONObject) msg.obj;
                        // Any missing key or wrong type throws, is caught and reported as onError,
                        // so the callback gets exactly one outcome per message.
                        try {
                            openid = response.getString("openid");
                            access_token = response.getString("access_token");
                            expiresIn = String.valueOf(response.getInt("expires_in"));
                            // The session is stored on the Tencent instance before onAuthSuccess,
                            // so the instance passed along is already logged in. expires_in is
                            // read as an int and then turned into the string that setAccessToken
                            // takes.
                            tencent.setOpenId(openid);
                            tencent.setAccessToken(access_token, expiresIn);
                            loginCallback.onAuthSuccess(access_token, openid, tencent);
                        } catch (Exception e) {
                            e.printStackTrace();
                            loginCallback.onError();
                        }
                        break;
                    }
                    case MSG_ERROR:
                        loginCallback.onError();
                        break;
                    case MSG_CANCEL:
                        loginCallback.onCancel();
                        break;
                }
                // Returning false lets the Handler's own handleMessage run too.
                return false;
            }
        };
        // The Handler binds to the calling thread's Looper, so callbacks run on the thread that
        // built this object.
        handler = new Handler(callback);
        tencent = Tencent.createInstance(AppConfig.keyRill, context.getApplicationContext());
        qqLoginBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loginDefault();
            }
        });
    }

    /**
     * Same as the first constructor, but each click also tells requestHandler that a "QQ" login
     * was requested, after login has been started.
     */
    public QqLogin(final Activity context, View qqLoginBtn, final LoginRequestHandler requestHandler,
                   final LoginCallback loginCallback) {
        this.activity = context;
        final Handler.Callback callback = new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                switch (msg.arg1) {
                    case MSG_SUCCESS: {
                        JSONObject response = (JSONObject) msg.obj;
                        try {
                            openid = response.getString("openid");
                            access_token = response.getString("access_token");
                            expiresIn = String.valueOf(response.getInt("expires_in"));
                            tencent.setOpenId(openid);
                            tencent.setAccessToken(access_token, expiresIn);
                            loginCallback.onAuthSuccess(access_token, openid, tencent);
                        } catch (Exception e) {
                            e.printStackTrace();
                            loginCallback.onError();
                        }
                        break;
                    }
                    case MSG_ERROR:
                        loginCallback.onError();
                        break;
                    case MSG_CANCEL:
                        loginCallback.onCancel();
                        break;
                }
                return false;
            }
        };
        handler = new Handler(callback);
        tencent = Tencent.createInstance(AppConfig.keyRill, context.getApplicationContext());
        qqLoginBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loginDefault();
                requestHandler.onLoginRequest(true, "QQ");
            }
        });
    }


    /**
     * Every constructor assigns this before anything can start login, so the listener can always
     * post to it.
     */
    private Handler handler;

    /**
     * Starts login immediately on construction instead of waiting for a click.
     */
    public QqLogin(final Activity context, final LoginRequestHandler requestHandler,
                   final LoginCallback loginCallback) {
        this.activity = context;
        final Handler.Callback callback = new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                switch (msg.arg1) {
                    case MSG_SUCCESS: {
                        JSONObject response = (JSONObject) msg.obj;
                        try {
                            openid = response.getString("openid");
                            access_token = response.getString("access_token");
                            expiresIn = String.valueOf(response.getInt("expires_in"));
                            tencent.setOpenId(openid);
                            tencent.setAccessToken(access_token, expiresIn);
                            loginCallback.onAuthSuccess(access_token, openid, tencent);
                        } catch (Exception e) {
                            e.printStackTrace();
                            loginCallback.onError();
                        }
                        break;
                    }
                    case MSG_ERROR:
                        loginCallback.onError();
                        break;
                    case MSG_CANCEL:
                        loginCallback.onCancel();
                        break;
                }
                return false;
            }
        };
        handler = new Handler(callback);
        tencent = Tencent.createInstance(AppConfig.keyRill, context.getApplicationContext());
        loginDefault();
        requestHandler.onLoginRequest(true, "QQ");
    }


    /**
     * Uses the shared listener, so results reach the Handler and the LoginCallback.
     */
    private void loginDefault() {
        login(listener);
    }

    /**
     * A caller-supplied listener bypasses the Handler, so the fields and the LoginCallback are not
     * updated.
     */
    public void login(IUiListener listener) {
        tencent.login(activity, scope, listener);
    }

    public void logout() {
        tencent.logout(activity);
    }

    /**
     * Hands the activity result to the SDK together with the shared listener.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Tencent.onActivityResultData(requestCode, resultCode, data,
                listener);
    }

    public boolean isLoggedIn() {
        return tencent.isSessionValid();
    }

    /**
     * Each callback shows a toast and then posts the outcome code, so the LoginCallback runs later
     * on the Handler's thread.
     */
    IUiListener listener = new IUiListener() {

        @Override
        public void onError(UiError e) {
            ToastUtil2.showToast(activity, "授权失败");
            Message msg = new Message();
            msg.arg1 = MSG_ERROR;
            handler.sendMessage(msg);
        }

        @Override
        public void onComplete(Object response) {
            ToastUtil2.showToast(activity, "授权成功");
            Message msg = new Message();
            msg.what = 2;
            msg.arg1 = MSG_SUCCESS;
            msg.obj = response;
            handler.sendMessage(msg);
        }

        @Override
        public void onCancel() {
            ToastUtil2.showToast(activity, "取消授权");
            Message msg = new Message();
            msg.arg1 = MSG_CANCEL;
            handler.sendMessage(msg);
        }
    };

    /**
     * Puts the stored open id, token and nickname into extras. If AppInfo names both a package and
     * an activity, it starts that activity explicitly; otherwise it only sets the result on the
     * current activity and does not finish it.
     */
    void launchLoginIntent() {
        String intentPackage = AppInfo.LOGIN_PACKAGE;
        String intentClass = AppInfo.LOGIN_ACTIVITY;
        Intent resultIntent = new Intent();
        resultIntent.putExtra("com.tencent.tls.LOGIN_WAY", 2);
        resultIntent.putExtra("com.tencent.tls.QQ_LOGIN", 1);
        resultIntent.putExtra("com.tencent.tls.QQ_OPENID", openid);
        resultIntent.putExtra("com.tencent.tls.QQ_ACCESS_TOKEN", access_token);
        resultIntent.putExtra("com.tencent.tls.QQ_NICKNAME", nickname);
        if (intentPackage != null && intentClass != null) {
            resultIntent.setClassName(intentPackage, intentClass);
            activity.startActivity(resultIntent);
        } else {
            activity.setResult(Activity.RESULT_OK, resultIntent);
        }
    }

    /**
     * Skips the release when no Tencent instance was created.
     */
    public void releaseResource() {
        if (tencent != null) {
            tencent.releaseResource();
        }
    }
}
