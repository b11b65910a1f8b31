/*
 * Shows the questions of one category as pages in a ViewPager, optionally limited to the ones
 * marked wrong, and reports a tally of right, wrong and unanswered questions. The category ID and
 * the error-only flag arrive as intent extras. onCreate looks up the category with LitePal, builds
 * the pager adapter, loads the questions ordered by number and jumps to the first unanswered one.
 * The adapter calls back through ViewPagerNextListener to move pages, and from the options menu
 * the user can open the tally or clear every stored answer in the category and start over.
 */
package com.melteno.answer.ui;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import com.afollestad.materialdialogs.MaterialDialog;
import com.melteno.answer.R;
import com.melteno.answer.adapter.QuestionPagerAdapter;
import com.melteno.answer.model.CategoryItem;
import com.melteno.answer.model.QuestionItem;
import com.melteno.answer.util.LogUtil;

import java.util.List;

import org.litepal.LitePal;

/**
 * 显示问题页面
 */
public class QuestionItemActivity extends Activity {

    private static final String TAG = "QuestionItemActivity";

    private ViewPager mViewPager;
    private QuestionPagerAdapter mAdapter;
    private boolean mIsOnlyErrorQuestion = false;
    private int mFirstItem = 0;

    private int mCategoryItemId;

    private String mHeaderText;

    public static  void showMessage(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public interface ViewPagerNextListener {
        void GotoNextItem(boolean contToNext);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_question_detail);

        initViewPager();
    }

    private void initViewPager() {
        mViewPager = findViewById(R.id.activity_question_detail_view_pager);

        final Intent intent = getIntent();
        // A missing extra gives -1, and the null check below handles it if no category matches
        // that ID.
        final int categoryId = intent.getIntExtra("categoryId", -1);
        mIsOnlyErrorQuestion = intent.getBooleanExtra("isError",false);
        LogUtil.d(TAG, "initViewPager categoryId = " + categoryId);
        LogUtil.d(TAG, "initViewPager mIsOnlyErrorQuestion = " + mIsOnlyErrorQuestion);

        CategoryItem category = LitePal.find(CategoryItem.class, categoryId);
        if (category == null) {
            showMessage(QuestionItemActivity.this, "题目为空");
            // Returning here leaves the pager without an adapter, so nothing is shown beyond the
            // toast.
            return;
        }

        mCategoryItemId = category.getId();
        // For example, a period text P with extra info X gives "P(X)". This header is handed to
        // the adapter and also titles the result dialog.
        mHeaderText = category.getPeriodToShow() + "(" + category.getExtInfo() + ")";

        LogUtil.d(TAG, "questionItems end");

        mAdapter = new QuestionPagerAdapter(QuestionItemActivity.this, mHeaderText);
        mAdapter.setGotoNexCallback(new ViewPagerNextListener() {
            @Override
            public void GotoNextItem(boolean contToNext) {
               // On the last page, for example index 9 of 10 pages, the result dialog opens
               // whatever contToNext says; on any other page the pager advances one page only when
               // contToNext is true.
               int currentItem = mViewPager.getCurrentItem();
               if (currentItem == mAdapter.getCount() -1) {
                   showResultDialog();
               } else {
                   if (contToNext)
                       mViewPager.setCurrentItem(currentItem + 1);
               }
            }

        });
        // The adapter has to exist before loading, because loadQuestionItemData hands it the list
        // only when mAdapter is non-null. Loading also sets mFirstItem, which is read just below.
        loadQuestionItemData(mCategoryItemId);

        mViewPager.setAdapter(mAdapter);

        // Index 0 needs no move, and values of 74 or more are not applied.
        if (mFirstItem > 0 && mFirstItem < 74) {
            mViewPager.setCurrentItem(mFirstItem);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.question_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {

        // In error-only mode the current-result entry is hidden from the menu.
        if (mIsOnlyErrorQuestion) {
            //disable current result menu
            MenuItem item_result = menu.findItem(R.id.action_current_result);
            item_result.setVisible(false);
        }

        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        super.onOptionsItemSelected(item);

        switch (item.getItemId()) {

            case R.id.action_current_result:
                //显示当前结果
                showResultDialog();
                break;
            case R.id.action_restart_category:
                restartCategory();
                break;
            default:
                break;
        }

        // Returning true marks every selection as handled, including items that match neither
        // case.
        return true;
    }

    private void loadQuestionItemData(final int categoryId) {
        // Builds the LitePal foreign-key column from the class name: CategoryItem becomes
        // categoryitem_id, the same column the fixed queries elsewhere in this class use.
        final String foreign_key = CategoryItem.class.getSimpleName().toLowerCase() +"_id";
        String sql = foreign_key + " == ?";
        if (mIsOnlyErrorQuestion) {
            // isError == 1 keeps only questions marked wrong, and the title switches to the
            // error-questions label.
            sql += " and isError == 1";
            setTitle(R.string.error_questions_category);
        }
        List<QuestionItem> questions = LitePal.where(sql, String.valueOf(categoryId))
                .order("no asc").find(QuestionItem.class);
        // An empty result only shows a message. Loading continues, and the adapter still receives
        // the result below.
        if (questions == null || questions.size() == 0)
            showMessage(QuestionItemActivity.this, "题目为空");

        // userAnswer == -1 marks an unanswered question, and the lowest-numbered one picks the
        // start page: no 5 gives page index 4. If none is found, mFirstItem keeps its previous
        // value.
        QuestionItem question = LitePal.where(sql + " and userAnswer == -1", String.valueOf(categoryId))
                .order("no asc").findFirst(QuestionItem.class);

        if (question != null)
            mFirstItem = question.getNo() - 1;
        if (mAdapter != null) {
            mAdapter.setData(questions);
        }
    }

    /**
     * Answers are cleared before the reload so the reload sees every question as unanswered. The
     * pager is then moved back to page 0 explicitly.
     */
    private void restartCategory() {
        resetQuestionItemDb();
        loadQuestionItemData(mCategoryItemId);
        mViewPager.setCurrentItem(0);
    }

    private void resetQuestionItemDb() {
        final ContentValues values = new ContentValues();
        // -1 is the unanswered marker and 0 clears the wrong flag, the same values the queries in
        // this class test for.
        values.put("userAnswer", -1);
        values.put("isError", 0);
        LitePal.updateAll(QuestionItem.class, values,"categoryitem_id == ?",String.valueOf(mCategoryItemId));
    }

    private void showResultDialog() {
        // All three counts cover the whole category, not only the error-only subset: wrong
        // (isError 1), right (answered and not wrong) and unanswered (userAnswer -1). For example,
        // 10 questions with 6 answered, 2 of them wrong, give 4 right, 2 wrong and 4 unanswered.
        int errCount = LitePal.where("categoryitem_id == ?  and isError == 1", String.valueOf(mCategoryItemId))
                .order("no asc").count(QuestionItem.class);
        int correctCount = LitePal.where("categoryitem_id == ?  and isError != 1 and userAnswer != -1", String.valueOf(mCategoryItemId))
                .order("no asc").count(QuestionItem.class);
        int uncheckCount = LitePal.where("categoryitem_id == ?  and userAnswer == -1", String.valueOf(mCategoryItemId))
                .order("no asc").count(QuestionItem.class);
        LogUtil.d(TAG, "showResultDialog errorCount = " + errCount + "; rightCount = " + correctCount +"; noDoCount = " + uncheckCount);
        new MaterialDialog.Builder(QuestionItemActivity.this)
                .title(mHeaderText)
                .content("正确： " + correctCount + "    错误： " + errCount +"    未做题： " + uncheckCount)
                .positiveText("确定")
                .show();
    }

}
