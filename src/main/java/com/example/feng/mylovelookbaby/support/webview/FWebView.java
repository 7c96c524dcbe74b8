/*
 * Wraps a BridgeWebView with a pull-to-refresh layout and an error panel, all inflated from one
 * layout. loadUrl records the address in curUrl, then the WebViewClient drives the spinner and the
 * error state: onPageStarted starts refreshing, onReceivedError sets isError, and onPageFinished
 * then shows the error panel and loads a local error page. That error page is loaded on the
 * BridgeWebView directly, so curUrl still holds the failed address, and tapping the error panel
 * reloads it. Pull-to-refresh stays disabled until setEnable(true) or setRefreshListener is
 * called.
 */
package com.example.feng.mylovelookbaby.support.webview;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.example.feng.mylovelookbaby.R;
import com.example.uilibrary.utils.ToastUtil;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;
import com.github.lzyzsd.jsbridge.DefaultHandler;

public class FWebView extends FrameLayout  {


    private BridgeWebView bridgeWebView;
    private Context context;
    private SwipeRefreshLayout swipeRefreshLayout;
    private SwipeRefreshLayout.OnRefreshListener refreshListener;
    /**
     * Starts false, so the swipe layout cannot be pulled until a listener or setEnable turns it
     * on.
     */
    private boolean isEnable = false;

    /**
     * Set by onReceivedError and by starting the error page, cleared when any other page starts;
     * onPageFinished reads it to choose between the error panel and the page.
     */
    private boolean isError = false;

    private LinearLayout errorView;
    /**
     * Time of the last accepted tap on the error panel, used to ignore taps less than 300 ms
     * apart.
     */
    private long lastClickTime = 0;
    /**
     * Address given to loadUrl and reused as the retry target; loads of the error page do not
     * change it.
     */
    private String curUrl;

    public FWebView(Context context) {
        super(context);
        this.context = context;
        initView();
    }


    public FWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public FWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    private void initView(){
        // In the layout editor preview nothing is inflated, so every view field stays null.
        if (isInEditMode()){
            return;
        }
        View view = LayoutInflater.from(getContext()).inflate(R.layout.veiw_fview, this);
        swipeRefreshLayout = view.findViewById(R.id.swip_layout);
        swipeRefreshLayout.setEnabled(isEnable);

        errorView = view.findViewById(R.id.error_layout);
        errorView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("ds","点击");
                long curTime = System.currentTimeMillis();
                // Example: a tap at 1000 ms is accepted; a tap at 1200 ms is 200 ms later and only
                // toasts, leaving lastClickTime at 1000; a tap at 1350 ms is accepted and reloads
                // curUrl. An accepted tap with no curUrl updates the time but loads nothing.
                if (curTime - lastClickTime < 300){
                    ToastUtil.showToast(context,"请勿点击过快");
                }else {
                    lastClickTime = curTime;
                    if (!TextUtils.isEmpty(curUrl))
                        loadUrl(curUrl);
                }

            }
        });
        bridgeWebView = view.findViewById(R.id.webvieww);
        bridgeWebView.setWebViewClient(new BridgeWebViewClient(bridgeWebView) {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                Log.e("ds","开始");
                // The local error page gets no spinner and keeps isError true; any other page
                // clears the previous error and starts the spinner.
                if ("file:///android_asset/error_white_bg.html".equals(url)){
                    isError = true;
                    swipeRefreshLayout.setRefreshing(false);
                }else {
                    isError = false;
                    swipeRefreshLayout.setRefreshing(true);

                }
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                Log.e("ds","完成");
                if (swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                // Returning here keeps the error page, which starts with isError true, from
                // loading itself again.
                if ("file:///android_asset/error_white_bg.html".equals(url)) {
                    return;
                }else {
                    // When onReceivedError fired for this load, the error panel is shown and the
                    // local error page replaces the failed content; otherwise the panel is hidden.
                    if (isError) {
                        errorView.setVisibility(View.VISIBLE);
                        bridgeWebView.loadUrl("file:///android_asset/error_white_bg.html");
                    } else {
                        errorView.setVisibility(View.GONE);
                    }
                }

                super.onPageFinished(view, url);
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                //HTTP请求错误

                super.onReceivedHttpError(view, request, errorResponse);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // Only this callback marks a failure; onReceivedHttpError passes through, so an
                // HTTP error response alone does not show the error panel.
                isError = true;
                Log.e("ds","错误");
                super.onReceivedError(view, errorCode, description, failingUrl);
            }
        });

        bridgeWebView.setDefaultHandler(new DefaultHandler());
        bridgeWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }
        });
        bridgeWebView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);


    }
    public void loadUrl(String url){
        this.curUrl = url;
        bridgeWebView.loadUrl(url);
    }



    public boolean isEnable() {
        return isEnable;
    }

    public void setEnable(boolean enable) {
        isEnable = enable;
        swipeRefreshLayout.setEnabled(isEnable);
    }

    public BridgeWebView getBridgeWebView() {
        return bridgeWebView;
    }

    /**
     * Like the other view setters, only swaps the stored reference; the inflated view stays in
     * place, while the WebViewClient callbacks read these fields when they run.
     */
    public void setBridgeWebView(BridgeWebView bridgeWebView) {
        this.bridgeWebView = bridgeWebView;
    }

    public SwipeRefreshLayout getSwipeRefreshLayout() {
        return swipeRefreshLayout;
    }

    public void setSwipeRefreshLayout(SwipeRefreshLayout swipeRefreshLayout) {
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    public SwipeRefreshLayout.OnRefreshListener getRefreshListener() {
        return refreshListener;
    }

    public void setRefreshListener(SwipeRefreshLayout.OnRefreshListener refreshListener) {
        this.refreshListener = refreshListener;
        // Turns pull-to-refresh on as a side effect, overriding an earlier setEnable(false).
        isEnable = true;
        swipeRefreshLayout.setEnabled(true);
        swipeRefreshLayout.setOnRefreshListener(refreshListener);
    }

    public LinearLayout getErrorView() {
        return errorView;
    }

    public void setErrorView(LinearLayout errorView) {
        this.errorView = errorView;
    }


    /**
     * 隐藏webvew,显示错误view
     */
    public void showError(){
        Log.e("ds","隐藏");
        swipeRefreshLayout.setRefreshing(false);
        swipeRefreshLayout.setVisibility(View.GONE);
        errorView.setVisibility(View.VISIBLE);
    }

    /**
     * 显示webview
     * @param isRefreshing 是否显示加载动画
     */
    public void showWebView(boolean isRefreshing){
        Log.e("ds","显示");
        errorView.setVisibility(View.GONE);
        swipeRefreshLayout.setVisibility(View.VISIBLE);
        // The caller chooses whether the spinner runs; passing false hides it even while a page is
        // still loading.
        swipeRefreshLayout.setRefreshing(isRefreshing);

    }


}
