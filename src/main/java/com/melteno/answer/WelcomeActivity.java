/*
 * A start screen that opens MainActivity only once two conditions hold: the LitePal table holds a
 * DbInitModel row with initSuccess equal to 1, and the privacy notice has been accepted, as
 * recorded through SharedPreferencesUtils. onCreate runs either an update or a first-time load
 * through DatabaseInitUtil, and both are given showLoadingView as their callback. showLoadingView
 * sets isStart when the data is ready, either at once or after polling each second. start runs
 * from whichever side finishes second: showLoadingView if consent is already stored, otherwise the
 * OK button once isStart is set. Cancel closes the screen, and onDestroy stops any poll still
 * running.
 */
package com.melteno.answer;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.melteno.answer.model.DbInitModel;
import com.melteno.answer.util.DatabaseInitUtil;
import com.melteno.answer.util.LogUtil;
import com.melteno.answer.util.SharedPreferencesUtils;

import java.util.TimerTask;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.litepal.LitePal;

public class WelcomeActivity extends Activity {
    private static final String TAG = "WelcomeActivity";
    /**
     * Shared by initDb and updateDb, so only one database job starts per activity instance.
     */
    private boolean mIsInitDb = false;
    private View mLoadingView;
    /**
     * Set once the success row is found, and read by the OK button to decide whether to open the
     * main screen now.
     */
    private boolean isStart;
    private ScheduledExecutorService mScheduledExecutor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);

        mLoadingView = findViewById(R.id.progress_bar);

        LogUtil.init(this);
        DbInitModel dbInitModel = LitePal.where("initSuccess == 1").findFirst(DbInitModel.class);
        LogUtil.d(TAG, "start dbInitModel = " + dbInitModel);
        // An existing success row means the data was loaded before, so only an update runs;
        // otherwise the full load runs.
        if (dbInitModel != null && dbInitModel.getInitSuccess() == 1) {
            updateDb(new Runnable() {
                @Override
                public void run() {
                    showLoadingView();
                }
            });
        } else {
            LogUtil.d(TAG, "start init db");
            initDb(new Runnable() {
                @Override
                public void run() {
                    showLoadingView();
                }
            });
        }

        final TextView yszc = findViewById(R.id.yszc);
        yszc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(WelcomeActivity.this, WebActivity.class);
                i.putExtra(WebActivity.WEB_URL, "https://privacy.example/policy");
                startActivity(i);
            }
        });

        boolean isReadYszc = SharedPreferencesUtils.getIsReadYszc();
        // Consent given on an earlier launch hides the notice, and showLoadingView then starts
        // without waiting for a tap.
        if (isReadYszc) {
            final View yszcll = findViewById(R.id.yszcll);
            yszcll.setVisibility(View.GONE);
        }

        Button bt_ok = findViewById(R.id.bt_ok_id);
        bt_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TextView yszctxt = findViewById(R.id.yszctxt);
                String txt="正在加载历年题库，请稍等片刻...";
                yszctxt.setText(txt);
                yszc.setVisibility(View.GONE);
                // Consent is saved before the isStart check, so a poll that finishes later sees it
                // and calls start itself.
                SharedPreferencesUtils.setIsReadYszc(true);
                mLoadingView.setVisibility(View.VISIBLE);

                // If the data is not ready yet, nothing more happens here; the poll calls start
                // when it finds the row.
                if (isStart) {
                    start();
                }
            }
        });

        Button bt_cancel = findViewById(R.id.bt_cancel_id);
        bt_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WelcomeActivity.this.finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the poll when the screen closes before the data is ready, for example after
        // Cancel.
        if (mScheduledExecutor != null) {
            mScheduledExecutor.shutdownNow();
        }
    }

    /**
     * 初始化数据库
     */
    private void initDb(Runnable runnable) {
        if (mIsInitDb) {
            return;
        }
        mIsInitDb = true;
        LogUtil.d(TAG, "initDbData start");
        new DatabaseInitUtil(WelcomeActivity.this, runnable).initDbData();
    }

    /**
     * 更新数据库
     */
    private void updateDb(Runnable runnable) {
        if (mIsInitDb) {
            return;
        }
        mIsInitDb = true;
        LogUtil.d(TAG, "updateDb start");
        new DatabaseInitUtil(WelcomeActivity.this, runnable).updateDbData();
    }

    /**
     * 显示loading，准备进入主页面
     */
    private void showLoadingView() {
        // Checked again after the database job reports back; a missing row means polling until it
        // appears.
        DbInitModel initModel = LitePal.where("initSuccess == 1").findFirst(DbInitModel.class);
        if (initModel == null || initModel.getInitSuccess() != 1) {
            LogUtil.d(TAG, "showLoadingView");
            final ScheduledExecutorService scheduledExecutor = Executors.newScheduledThreadPool(1);
            mScheduledExecutor = scheduledExecutor;
            // Polls every second, starting after one second, on a background thread; the consent
            // check and start run on the main thread, in turn with the OK button.
            scheduledExecutor.scheduleAtFixedRate(new TimerTask() {
                @Override
                public void run() {
                    DbInitModel initModel = LitePal.where("initSuccess == 1").findFirst(DbInitModel.class);
                    Log.d(TAG, TAG + " initModel = " + initModel);
                    if (initModel != null && initModel.getInitSuccess() == 1) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if(SharedPreferencesUtils.getIsReadYszc())
                                      start();
                                isStart=true;
                            }
                        });
                        // shutdown lets this run finish but blocks later runs, so start is posted
                        // at most once.
                        scheduledExecutor.shutdown();
                    }
                }
            }, 1, 1, TimeUnit.SECONDS);
        } else {
            isStart=true;
            if (SharedPreferencesUtils.getIsReadYszc()){
                start();
            }
        }
    }
    private void start(){
        mLoadingView.setVisibility(View.GONE);

        Intent intent = new Intent(WelcomeActivity.this, MainActivity.class);
        startActivity(intent);
        // Finishing removes this screen from the back stack, so Back from the main screen does not
        // return here.
        finish();
        Log.d(TAG, TAG + " finish");
    }
}
