/*
 * Runs QuestionItemActivity on the 2019.05 period of the imported bank. The activity is opened
 * with the period id and the isError flag, pages are found in the ViewPager by their n/N footer,
 * options are clicked, and each option's icon is checked for the drawable resource it was made
 * from. Answers are saved to LitePal as they are given, so the tests check both the views and the
 * QuestionItem rows. Several tests store answers with MainActivityTest.answer before opening, to
 * check that the screen restores what was saved.
 */
package com.melteno.answer.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.afollestad.materialdialogs.MaterialDialog;
import com.melteno.answer.Launch;
import com.melteno.answer.MainActivityTest;
import com.melteno.answer.R;
import com.melteno.answer.model.QuestionItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Answering a period's questions: the pages, the marks, the result, restart and the error mode. */
@RunWith(RobolectricTestRunner.class)
public class QuestionItemActivityTest {

    @Before
    public void importTheBank() {
        // Every test starts from the imported bank.
        Launch.firstStart();
    }

    private static QuestionItemActivity open(boolean onlyErrors) {
        // The stored id comes back as a string, so it is parsed to put the int extra that the
        // activity reads as categoryId.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QuestionItemActivity.class)
                .putExtra("categoryId", Integer.parseInt(MainActivityTest.id("2019.05")))
                .putExtra("isError", onlyErrors);
        return Launch.open(QuestionItemActivity.class, intent);
    }

    private static ViewPager pager(QuestionItemActivity activity) {
        return activity.findViewById(R.id.activity_question_detail_view_pager);
    }

    /** The page of the question at that position, found by its footer "n/N". */
    private static View page(QuestionItemActivity activity, int position) {
        // The ViewPager holds only the pages near the current one as children, in no fixed order,
        // so a page is found by its footer rather than by child index. For position 1 of 4
        // questions the footer sought is "2/4"; a page not yet created ends in an AssertionError.
        ViewPager pager = pager(activity);
        String footer = (position + 1) + "/" + pager.getAdapter().getCount();
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            if (footer.equals(((TextView) page.findViewById(R.id.question_common_footer_content)).getText().toString())) {
                return page;
            }
        }
        throw new AssertionError("no page " + footer);
    }

    private static View option(View page, int index) {
        // Option rows are the container's children in option order: index 0 is A and index 2 is C.
        return ((ViewGroup) page.findViewById(R.id.question_answer_list_container)).getChildAt(index);
    }

    private static int mark(View page, int index) {
        ImageView icon = option(page, index).findViewById(R.id.answer_ic_iv);
        // Robolectric records which resource each drawable was created from, and that tells which
        // mark the option shows.
        return shadowOf(icon.getDrawable()).getCreatedFromResId();
    }

    private static int analysis(View page) {
        return page.findViewById(R.id.question_answer_analysis_ll).getVisibility();
    }

    private static QuestionItem question(int no) {
        return LitePal.where("categoryitem_id == ? and no == ?", MainActivityTest.id("2019.05"), String.valueOf(no))
                .findFirst(QuestionItem.class);
    }

    private static String dialogText() {
        // Idling first lets a dialog posted to the main looper be shown before the latest one is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        return ((MaterialDialog) ShadowDialog.getLatestDialog()).getContentView().getText().toString();
    }

    @Test
    public void rightAnswerIsMarkedSavedAndMovesOn() {
        QuestionItemActivity activity = open(false);
        View first = page(activity, 0);
        assertEquals("2019上半年(上午)", ((TextView) first.findViewById(R.id.question_common_header_content)).getText().toString());
        assertEquals(View.GONE, analysis(first));

        // Question 1's right option is index 1. Clicking it marks that option right and leaves
        // option 0 with its plain letter icon. It also shows the analysis, saves 1 as the answer
        // with no error, moves on to the next page and removes the click listeners of the other
        // options.
        option(first, 1).performClick();

        assertEquals(R.drawable.ic_a_1, mark(first, 0));
        assertEquals(R.drawable.ic_right_1, mark(first, 1));
        assertEquals(View.VISIBLE, analysis(first));
        assertEquals(1, question(1).getUserAnswer());
        assertEquals(0, LitePal.where("isError == 1").count(QuestionItem.class));
        assertEquals(1, pager(activity).getCurrentItem());
        assertFalse(option(first, 2).hasOnClickListeners());
    }

    @Test
    public void wrongAnswerIsMarkedSavedAndStays() {
        QuestionItemActivity activity = open(false);
        View first = page(activity, 0);

        // Option 3 is wrong, so it gets the error mark and the right option 1 is marked too, while
        // option 2 keeps its letter. The answer is saved with isError 1, and the pager stays on
        // this page.
        option(first, 3).performClick();

        assertEquals(R.drawable.ic_error_1, mark(first, 3));
        assertEquals(R.drawable.ic_right_1, mark(first, 1));
        assertEquals(R.drawable.ic_c_1, mark(first, 2));
        assertEquals(View.VISIBLE, analysis(first));
        assertEquals(3, question(1).getUserAnswer());
        assertEquals(1, LitePal.where("isError == 1 and no == 1").count(QuestionItem.class));
        assertEquals(0, pager(activity).getCurrentItem());
    }

    @Test
    public void answerBesidePageWithMoreOptionsLocksItsOwnOptionsOnly() {
        // The extra type's 2019 period has pages with different numbers of options. Answering page
        // 0 must lock only that page, so the option at index 3 on page 1 still takes clicks.
        Launch.startWith("extra");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QuestionItemActivity.class)
                .putExtra("categoryId", Integer.parseInt(MainActivityTest.id("2019")));
        QuestionItemActivity activity = Launch.open(QuestionItemActivity.class, intent);
        View first = page(activity, 0);

        option(first, 0).performClick();

        assertEquals(R.drawable.ic_right_1, mark(first, 0));
        assertFalse(option(first, 2).hasOnClickListeners());
        assertTrue(option(page(activity, 1), 3).hasOnClickListeners());
    }

    @Test
    public void reopenedPeriodStartsAtTheFirstUnansweredAndShowsTheMarks() {
        // With questions 1 and 2 answered, the screen opens on question 3, at position 2. Question
        // 2 was answered 0 against a right answer at index 2, so it shows both marks, its analysis
        // and its images and no longer takes clicks. Question 3 shows neither its analysis nor an
        // illustration.
        MainActivityTest.answer("2019.05", 1, 1, 0);
        MainActivityTest.answer("2019.05", 2, 0, 1);

        QuestionItemActivity activity = open(false);

        assertEquals(2, pager(activity).getCurrentItem());
        View second = page(activity, 1);
        assertEquals(R.drawable.ic_error_1, mark(second, 0));
        assertEquals(R.drawable.ic_right_1, mark(second, 2));
        assertEquals(View.VISIBLE, analysis(second));
        assertFalse(option(second, 1).hasOnClickListeners());
        assertEquals(View.VISIBLE, second.findViewById(R.id.question_illustration_iv).getVisibility());
        assertEquals(View.VISIBLE, second.findViewById(R.id.question_answer_analysis_iv).getVisibility());
        assertEquals(View.GONE, analysis(page(activity, 2)));
        assertEquals(View.GONE, page(activity, 2).findViewById(R.id.question_illustration_iv).getVisibility());
    }

    @Test
    public void theMenuAndTheLastPageShowTheCounts() {
        MainActivityTest.answer("2019.05", 1, 1, 0);
        MainActivityTest.answer("2019.05", 2, 0, 1);
        QuestionItemActivity activity = open(false);

        // One right, one wrong and two of the four questions not done give the counts in the
        // result dialog.
        shadowOf(activity).clickMenuItem(R.id.action_current_result);
        assertEquals("正确： 1    错误： 1    未做题： 2", dialogText());

        // Answering the last question with its first option, which is right, brings up the result
        // at once with updated counts. The pager stays on the last page because there is no next
        // one.
        pager(activity).setCurrentItem(3, false);
        shadowOf(Looper.getMainLooper()).idle();
        option(page(activity, 3), 0).performClick();
        assertEquals("正确： 2    错误： 1    未做题： 1", dialogText());
        assertEquals(3, pager(activity).getCurrentItem());
    }

    @Test
    public void restartClearsTheAnswersAndGoesBackToTheFirstPage() {
        MainActivityTest.answer("2019.05", 1, 1, 0);
        MainActivityTest.answer("2019.05", 2, 0, 1);
        QuestionItemActivity activity = open(false);

        // Restart clears every question in the database. No row keeps an answer or an error flag,
        // the pager returns to page 0, and its options take clicks again.
        shadowOf(activity).clickMenuItem(R.id.action_restart_category);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(0, LitePal.where("userAnswer != -1 or isError == 1").count(QuestionItem.class));
        assertEquals(0, pager(activity).getCurrentItem());
        assertEquals(View.GONE, analysis(page(activity, 0)));
        assertTrue(option(page(activity, 0), 0).hasOnClickListeners());
    }

    @Test
    public void errorModeOpensOnlyTheWrongQuestionsWithoutTheResultItem() {
        // With question 1 right and question 3 wrong, error mode shows only question 3. The screen
        // uses the error title, hides the result menu item but keeps restart, and opens without a
        // dialog.
        MainActivityTest.answer("2019.05", 1, 1, 0);
        MainActivityTest.answer("2019.05", 3, 0, 1);

        QuestionItemActivity activity = open(true);

        assertEquals(1, pager(activity).getAdapter().getCount());
        assertEquals("3、在范围管理中，工作分解结构（WBS）最底层的可交付成果称为（ ）。\n",
                ((TextView) page(activity, 0).findViewById(R.id.question_title_tv)).getText().toString());
        assertEquals(activity.getString(R.string.error_questions_category), activity.getTitle().toString());
        assertFalse(shadowOf(activity).getOptionsMenu().findItem(R.id.action_current_result).isVisible());
        assertTrue(shadowOf(activity).getOptionsMenu().findItem(R.id.action_restart_category).isVisible());
        assertNull(ShadowDialog.getLatestDialog());
    }
}
