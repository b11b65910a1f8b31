/*
 * Checks the main screen under Robolectric against the bank that the first start imports before
 * each test. Tests write answer states straight into the QuestionItem table, open MainActivity
 * with the intent the welcome screen started, and switch tabs through the bottom navigation. List
 * rows are read by asking each adapter for a new view. The id and answer helpers are public static
 * so that QuestionItemActivityTest can reuse them.
 */
package com.melteno.answer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.melteno.answer.model.CategoryItem;
import com.melteno.answer.model.QuestionItem;
import com.melteno.answer.ui.QuestionItemActivity;
import com.melteno.answer.ui.about.AboutFragment;
import com.melteno.answer.ui.error.ErrorFragment;
import com.melteno.answer.ui.file.BookActivity;
import com.melteno.answer.ui.file.FileFragment;
import com.melteno.answer.ui.home.HomeFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.RobolectricTestRunner;

/** The main page: its bottom navigation and the home, error, file and about tabs. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * The intent that WelcomeActivity started after OK; each test opens MainActivity from it, as
     * the app itself would.
     */
    private Intent mMain;

    @Before
    public void importTheBank() {
        // Runs before every test, so each test finds the bank imported and gets a fresh start
        // intent.
        mMain = Launch.firstStart();
    }

    /**
     * Returns the period's row id as a string, the form LitePal's where arguments take. findFirst
     * gives null for an unknown period, so getId would then throw a NullPointerException.
     */
    public static String id(String period) {
        return String.valueOf(LitePal.where("period == ?", period).findFirst(CategoryItem.class).getId());
    }

    /**
     * Sets an answer state on one question without going through the UI. userAnswer is the chosen
     * option's index, and isError 1 marks the answer wrong. Rows are matched by the period's id
     * and the question number, so an unknown number updates no row.
     */
    public static void answer(String period, int no, int userAnswer, int isError) {
        ContentValues values = new ContentValues();
        values.put("userAnswer", userAnswer);
        values.put("isError", isError);
        LitePal.updateAll(QuestionItem.class, values, "categoryitem_id == ? and no == ?", id(period), String.valueOf(no));
    }

    /**
     * Selecting the item makes NavigationUI navigate. Idling the main looper lets that fragment
     * transaction run before the host's child manager is asked for its primary navigation
     * fragment, which is the tab now on screen.
     */
    private static Fragment select(MainActivity main, int item) {
        BottomNavigationView nav = main.findViewById(R.id.nav_view);
        nav.setSelectedItemId(item);
        shadowOf(Looper.getMainLooper()).idle();
        return main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_activity_main)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /**
     * Builds the row view from the adapter, so rows can be read without the ListView having laid
     * out any children.
     */
    private static View row(ListView list, int position, int id) {
        return list.getAdapter().getView(position, null, list).findViewById(id);
    }

    private static String text(ListView list, int position, int id) {
        return ((TextView) row(list, position, id)).getText().toString();
    }

    @Test
    public void bottomNavigationShowsEachTab() {
        MainActivity main = Launch.open(MainActivity.class, mMain);

        assertTrue(select(main, R.id.navigation_error) instanceof ErrorFragment);
        assertTrue(select(main, R.id.navigation_file) instanceof FileFragment);
        assertTrue(select(main, R.id.navigation_about) instanceof AboutFragment);
        assertTrue(select(main, R.id.navigation_home) instanceof HomeFragment);
    }

    @Test
    public void homeListsThePeriodsNewestFirstWithTheirAnsweredCounts() {
        // Question 1 is answered right and question 2 wrong in 2019.05; both count as done, which
        // gives the 2 shown on that period's row.
        answer("2019.05", 1, 1, 0);
        answer("2019.05", 2, 0, 1);
        MainActivity main = Launch.open(MainActivity.class, mMain);
        ListView list = main.findViewById(R.id.category_list);

        // Rows are ordered newest period first, so 2019.11, with nothing answered, is row 0 and
        // 2019.05 is row 1.
        assertEquals(2, list.getCount());
        assertEquals("2019下半年(上午)", text(list, 0, R.id.category_period_tv));
        assertEquals("0", text(list, 0, R.id.category_question_done));
        assertEquals("2019上半年(上午)", text(list, 1, R.id.category_period_tv));
        assertEquals("2", text(list, 1, R.id.category_question_done));
        // Clicking row 1 must open the questions of 2019.05 with isError false. The getter
        // defaults are the opposite values (-1 and true), so a missing extra makes the check fail.
        list.performItemClick(null, 1, 0);
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(QuestionItemActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(id("2019.05"), String.valueOf(opened.getIntExtra("categoryId", -1)));
        assertFalse(opened.getBooleanExtra("isError", true));
    }

    @Test
    public void errorTabListsOnlyPeriodsWithWrongAnswers() {
        // 2019.05 gets only a right answer and 2019.11 a wrong one, so only 2019.11 may be listed.
        answer("2019.05", 1, 1, 0);
        answer("2019.11", 2, 3, 1);
        MainActivity main = Launch.open(MainActivity.class, mMain);
        ListView list = select(main, R.id.navigation_error).getView().findViewById(R.id.category_list);

        assertEquals(1, list.getCount());
        assertEquals("2019下半年(上午)", text(list, 0, R.id.category_period_tv));
        // Rows in the error tab hide their done count.
        assertEquals(View.GONE, row(list, 0, R.id.category_question_done).getVisibility());
        list.performItemClick(null, 0, 0);
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(id("2019.11"), String.valueOf(opened.getIntExtra("categoryId", -1)));
        // isError true tells the question screen to show only the wrongly answered questions.
        assertTrue(opened.getBooleanExtra("isError", false));
    }

    @Test
    public void fileTabOpensAFileWithItsText() {
        MainActivity main = Launch.open(MainActivity.class, mMain);
        ListView list = select(main, R.id.navigation_file).getView().findViewById(R.id.category_list);

        // The file tab lists the two bundled text files in this order. The intent started by a
        // click is then used to open BookActivity, which shows the file name as its heading and
        // the file's whole text as the body, checked here by its start and end.
        assertEquals(2, list.getCount());
        assertEquals("exam-guide.txt", text(list, 0, R.id.name_tv));
        assertEquals("study-method.txt", text(list, 1, R.id.name_tv));
        list.performItemClick(null, 0, 0);
        BookActivity book = Launch.open(BookActivity.class, shadowOf(main).getNextStartedActivity());
        assertEquals("exam-guide.txt", ((TextView) book.findViewById(R.id.text_dashboard)).getText().toString());
        String body = ((TextView) book.findViewById(R.id.name_tv)).getText().toString();
        assertTrue(body, body.startsWith("考试说明\n\n考试分为上午综合知识"));
        assertTrue(body, body.endsWith("每套试卷按上半年、下半年分期整理。"));
    }

    @Test
    public void aboutButtonsViewTheirWebPages() {
        MainActivity main = Launch.open(MainActivity.class, mMain);
        View about = select(main, R.id.navigation_about).getView();

        // getNextStartedActivity takes the started intents from a queue, so each one is read right
        // after its own click.
        about.findViewById(R.id.button1).performClick();
        Intent first = shadowOf(main).getNextStartedActivity();
        about.findViewById(R.id.button2).performClick();
        Intent second = shadowOf(main).getNextStartedActivity();

        assertEquals(Intent.ACTION_VIEW, first.getAction());
        assertEquals("https://m.aiwenzhe.com/#/pages/detailPages?novel_id=11105", first.getDataString());
        assertEquals(Intent.ACTION_VIEW, second.getAction());
        assertEquals("https://www.qidian.com/", second.getDataString());
    }
}
