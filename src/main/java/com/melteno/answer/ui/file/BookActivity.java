/*
 * Shows a text file bundled under the assets "lw" folder. The file name arrives as the
 * "assetsFile" extra and becomes the title. The file's lines are then read, joined and shown as
 * the content.
 */
package com.melteno.answer.ui.file;

import android.app.Activity;
import android.content.Intent;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.widget.TextView;

import com.melteno.answer.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class BookActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book);
        final TextView contentTv = findViewById(R.id.name_tv);
        TextView titleTv = findViewById(R.id.text_dashboard);
        Intent intent = getIntent();
        // FileFragment sets this when an entry is tapped. The name is relative to the lw folder.
        String name = intent.getStringExtra("assetsFile");
        titleTv.setText(name);
        String assetsStr = readStringFromAssets(name);
        contentTv.setText(assetsStr);
    }

    /**
     * 从assets目录下读取文本文件
     */
    private String readStringFromAssets(String fileName) {
        AssetManager am = this.getApplicationContext().getAssets();
        //获取StringBuffer对象，存储读取到的内容
        StringBuffer content = new StringBuffer();
        InputStream is = null;
        InputStreamReader isr = null;
        BufferedReader br = null;
        try {
            is = am.open("lw/" + fileName);
            // With no charset given, bytes are decoded using the platform default charset.
            isr = new InputStreamReader(is);
            br = new BufferedReader(isr);
            // The first line is appended as is and each later line with a leading newline, so
            // lines "a" and "b" become "a\nb" with no trailing newline.
            content.append(br.readLine());
            String temp = null;
            while ((temp = br.readLine()) != null) {
                content.append("\n" + temp);
            }
            br.close();
            isr.close();
            is.close();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Closes whichever streams were opened, which covers an exception thrown partway
            // through opening or reading.
            try {
                if (br != null) br.close();
                if (isr != null) isr.close();
                if (is != null) is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return content.toString();
    }

}
