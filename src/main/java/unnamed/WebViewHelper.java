package unnamed;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.HashMap;
import java.util.Map;

public class WebViewHelper {
    public WebView webView;
    public WebSettings settings = null;
    /**
     * Stays null until configure() runs.
     */
    public WebViewClient webViewClient;

    public WebViewHelper(WebView webView) {
        this.webView = webView;
        // The settings object is fetched once here, so applyCacheMode works even before
        // configure().
        settings = webView.getSettings();
    }

    /**
     * A mode set before configure() is overwritten, because configure() resets the cache mode to
     * LOAD_DEFAULT.
     */
    public void applyCacheMode(int mode) {
        settings.setCacheMode(mode);
    }

    public void configure() {
        settings.setUserAgentString(WebUtils.getUserAgent());
        settings.setJavaScriptEnabled(true);
        settings.setPluginState(WebSettings.PluginState.ON);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        // Pinch zoom still works, but the on-screen zoom buttons are hidden.
        settings.setDisplayZoomControls(false);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setAllowFileAccess(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setLoadsImagesAutomatically(true);
        settings.setDefaultTextEncodingName("utf-8");
        // The client is stored in a field so callers can reach it after configure().
        webViewClient = new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                LogUtil.d("onPageStarted", url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                LogUtil.d("onPageFinished", url);
            }

            @Override
            public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
                super.doUpdateVisitedHistory(view, url, isReload);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // A null or empty URL skips every branch and gets the default handling.
                if (!StringUtils.isEmpty(url)) {
                    // The trailing slash means a URL matches only when the base is followed by a
                    // path. A URL whose host merely continues the base's text does not receive the
                    // headers.
                    if (url.startsWith(HttpApi.baseUrl() + "/")) {
                        //接口认证: the user's headers go only to the app's own server
                        Map<String, String> header = new HashMap<>();
                        header.put("X-API-PASSWORD", ApiCredentials.getPassword());
                        header.put("X-API-USERID", ApiCredentials.getUserid());
                        // Loading the URL here with the headers and returning true stops the
                        // WebView from also loading it on its own without them.
                        view.loadUrl(url, header);
                        return true;
                    } else if (url.startsWith("goto://")) {
                        // 拦截，不加载
                        return true;
                    } else if (url.startsWith("in://")) {
                        // 站内跳转
                        UrlRouter.open(url, webView.getContext());
                        // The link opens inside the app through UrlRouter, using the WebView's own
                        // context, and the page stays where it is.
                        return true;
                    }
                }
                // The default returns false, so the WebView loads the URL itself with no extra
                // headers.
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // The error is only logged, and no error page or retry is added.
                LogUtil.d("onReceivedError", errorCode);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                LogUtil.d("onReceivedSslError", error.toString());
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                LogUtil.d("shouldInterceptRequest", url);
                // Returning null lets the WebView fetch the resource as usual.
                return null;
            }

            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                // On Lollipop and later the request-object overload is used, and it keeps the
                // default behaviour with no logging.
                return super.shouldInterceptRequest(view, request);
            }
        };

        webView.setWebViewClient(webViewClient);
    }
}
