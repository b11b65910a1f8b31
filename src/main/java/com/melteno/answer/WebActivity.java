package com.melteno.answer;

import android.content.pm.ApplicationInfo;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class WebActivity extends AppCompatActivity
{
    public static final String WEB_URL = "webUrl";
    private MyWebView web;
    private String webUrl;

    /**
     * The view is looked up after setContentView; calling findViewById earlier would return null.
     */
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        this.web = ((MyWebView)findViewById(R.id.id_web));
        // Extra key matches WEB_URL; loading a null URL is not guarded here.
        this.webUrl = getIntent().getStringExtra("webUrl");
        this.web.loadUrl(this.webUrl);
        // Page debugging is open only in a debuggable build.
        MyWebView.setWebContentsDebuggingEnabled((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
    }
}
