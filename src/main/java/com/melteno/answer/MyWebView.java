/*
 * A WebView that configures itself when built from a layout: JavaScript, DOM storage and database
 * storage on, pinch zoom with on-screen controls, wide viewport with overview mode, text fixed at
 * 100% and UTF-8 as the default encoding. It then takes focus, and a plain WebViewClient makes
 * followed links load inside this view. The two touch overrides work as a pair: a press stops
 * parent views from intercepting the gesture, and a horizontally clamped overscroll hands
 * interception back, so a sideways-scrolling parent gets the swipe only once the page can scroll
 * no further sideways.
 */
package com.melteno.answer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class MyWebView extends WebView {
    private Context context;
    private WebSettings webSettings;

    public MyWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // Settings are applied before the client and listeners are attached, so they are already
        // in place before any page can load.
        webViewSetting();
        webViewInfo();
    }

    private void webViewInfo()
    {
        requestFocus(View.FOCUS_DOWN);
        setWebViewClient(new WebViewClient());
        // Returning false leaves the long press unconsumed, so the WebView's default long-press
        // handling still runs.
        setOnLongClickListener(new OnLongClickListener(){
            @Override
            public boolean onLongClick(View v){
                return false;
            }
        });
    }

    private void webViewSetting()
    {
        this.webSettings = getSettings();

        this.webSettings.setMediaPlaybackRequiresUserGesture(true);
        this.webSettings.setUseWideViewPort(true);
        this.webSettings.setLoadWithOverviewMode(true);
        this.webSettings.setSupportZoom(true);
        this.webSettings.setBuiltInZoomControls(true);
        this.webSettings.setDisplayZoomControls(true);
        this.webSettings.setDomStorageEnabled(true);
        this.webSettings.setDatabaseEnabled(true);
        this.webSettings.setTextZoom(100);
        this.webSettings.setLoadsImagesAutomatically(true);
        this.webSettings.setDefaultTextEncodingName("utf-8");
        this.webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        this.webSettings.setJavaScriptEnabled(true);
    }

    public boolean onTouchEvent(MotionEvent event)
    {
        // On press, parents may not intercept this gesture until released.
        if (event.getAction() == MotionEvent.ACTION_DOWN)
        {
            super.requestDisallowInterceptTouchEvent(true);
        }
        return super.onTouchEvent(event);
    }

    protected void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY)
    {
        // clampedX means the page hit its left or right edge, so the parent may take over the
        // horizontal drag.
        if (clampedX) {
            super.requestDisallowInterceptTouchEvent(false);
        }
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
    }
}
