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
        this.web = findViewById(R.id.id_web);
        // Loading a null URL is not guarded here.
        this.webUrl = getIntent().getStringExtra(WEB_URL);
        this.web.loadUrl(this.webUrl);
        // Page debugging is open only in a debuggable build.
        MyWebView.setWebContentsDebuggingEnabled((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
    }
}
