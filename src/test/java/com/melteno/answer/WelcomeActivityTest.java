/*
 * Checks the start screen under Robolectric: the background import of the bundled asset banks into
 * LitePal, the consent prompt with its buttons, and later starts. Tests that do not go through
 * Launch.firstStart still wait for Launch.imported, so each test ends with the import done. Extra
 * category types are added to ConstantUtil.CATEGORY_TYPE_LIST for one launch and removed in a
 * finally block, so they do not reach other tests.
 */
package com.melteno.answer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.melteno.answer.model.CategoryItem;
import com.melteno.answer.model.CategoryType;
import com.melteno.answer.model.DbInitModel;
import com.melteno.answer.model.QuestionItem;
import com.melteno.answer.util.ConstantUtil;
import com.melteno.answer.util.SharedPreferencesUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.util.List;

/** The start: the import of the bank and the consent prompt. */
@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {

    /**
     * Returns null when no period has that name.
     */
    private static CategoryItem period(String period) {
        return LitePal.where("period == ?", period).findFirst(CategoryItem.class);
    }

    @Test
    public void firstStartImportsTheBankAndOkOpensMain() {
        // firstStart taps OK right after launch and waits for the welcome screen to finish, so the
        // checks below rely on the import having completed by then.
        Intent next = Launch.firstStart();

        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(SharedPreferencesUtils.getIsReadYszc());
        assertTrue(Launch.imported());
        CategoryType pm = LitePal.where("categoryType == ?", "pm").findFirst(CategoryType.class);
        // Sorting by period in descending order puts 2019.11 first, so index 1 is the 2019.05
        // period, stored with asset file pm/2019.05.
        List<CategoryItem> periods = LitePal.where("categorytype_id == ?", String.valueOf(pm.getId()))
                .order("period desc").find(CategoryItem.class);
        assertEquals(2, periods.size());
        assertEquals("2019下半年", periods.get(0).getPeriodToShow());
        assertEquals("2019上半年", periods.get(1).getPeriodToShow());
        assertEquals("pm/2019.05", periods.get(1).getAssetsFile());
        assertEquals("上午", periods.get(1).getExtInfo());
        List<QuestionItem> questions = LitePal.where("categoryitem_id == ?", String.valueOf(periods.get(1).getId()))
                .order("no asc").find(QuestionItem.class);
        assertEquals(4, questions.size());
        // Question 2 shows the stored formats: options each followed by the separator, the right
        // answer as a letter, text ending in a newline, and image paths built from the asset file
        // and the question number. Question 1 stores an empty string, not null, when it has no
        // image.
        QuestionItem second = questions.get(1);
        assertEquals(2, second.getNo());
        assertEquals("2、下图所示的活动网络中，关键路径的长度是（ ）天。\n", second.getQuestionTitle());
        assertEquals("8######10######12######14######", second.getAnswerList());
        assertEquals("C", second.getRightAnswer());
        assertEquals("解析\n关键路径是网络图中总时长最长的路径，见下图中的粗线部分。参考答案：C\n", second.getAnswerDesc());
        assertEquals("image/pm/2019.05/2_title.png######", second.getQuestionImage());
        assertEquals("image/pm/2019.05/2_answer_desc.png######", second.getAnswerDescImage());
        assertEquals("", questions.get(0).getQuestionImage());
        // A fresh import leaves every question unanswered, at -1.
        assertEquals(-1, second.getUserAnswer());
    }

    @Test
    public void okAfterTheImportOpensMain() throws InterruptedException {
        WelcomeActivity welcome = Launch.welcome();
        // This test waits for the import to end before OK is tapped, the reverse of firstStart,
        // where the tap comes first. The pause and idle let the import's last main-looper task run
        // before the click.
        Launch.waitFor(Launch::imported);
        // The import hands its end to the main looper just after it writes its success row.
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();

        welcome.findViewById(R.id.bt_ok_id).performClick();

        Launch.waitFor(welcome::isFinishing);
        assertEquals(MainActivity.class.getName(), shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void laterStartSkipsThePromptAndAddsOnlyNewPeriods() {
        // After the first start, one answer is stored in 2019.05 and 2019.11 is deleted together
        // with its questions. The next start then finds a period in the assets that is missing
        // from the database.
        Launch.firstStart();
        CategoryItem may = period("2019.05");
        ContentValues answered = new ContentValues();
        answered.put("userAnswer", 1);
        LitePal.updateAll(QuestionItem.class, answered, "categoryitem_id == ? and no == 1", String.valueOf(may.getId()));
        // As if 2019.11 came with an update of the app.
        CategoryItem november = period("2019.11");
        LitePal.deleteAll(QuestionItem.class, "categoryitem_id == ?", String.valueOf(november.getId()));
        LitePal.deleteAll(CategoryItem.class, "id == ?", String.valueOf(november.getId()));

        // With consent already given, the prompt is hidden and the screen moves on by itself,
        // without a tap.
        WelcomeActivity welcome = Launch.welcome();

        assertEquals(View.GONE, welcome.findViewById(R.id.yszcll).getVisibility());
        Launch.waitFor(welcome::isFinishing);
        assertEquals(MainActivity.class.getName(), shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
        // The later start restores only the missing period. There are two periods in all, and
        // 2019.11 has its three questions again. The answer kept on question 1 of 2019.05 shows
        // that the existing period was not imported again.
        assertEquals(2, LitePal.findAll(CategoryItem.class).size());
        CategoryType pm = LitePal.where("categoryType == ?", "pm").findFirst(CategoryType.class);
        assertEquals(2, LitePal.where("categorytype_id == ?", String.valueOf(pm.getId())).count(CategoryItem.class));
        assertEquals(3, LitePal.where("categoryitem_id == ?", String.valueOf(period("2019.11").getId())).count(QuestionItem.class));
        assertEquals(1, LitePal.where("categoryitem_id == ? and no == 1", String.valueOf(may.getId()))
                .findFirst(QuestionItem.class).getUserAnswer());
    }

    /**
     * Counts the questions of the first period whose assetsFile equals the path; if no period has
     * that path, getId throws a NullPointerException.
     */
    private static void assertQuestions(String assetsFile, int count) {
        CategoryItem item = LitePal.where("assetsFile == ?", assetsFile).findFirst(CategoryItem.class);
        assertEquals(count, LitePal.where("categoryitem_id == ?", String.valueOf(item.getId())).count(QuestionItem.class));
    }

    @Test
    public void updateAndImportAddFoldersWithoutADotOrNamedAsInAnotherType() {
        Launch.firstStart();

        Launch.startWith("extra");
        assertQuestions("extra/2019", 2);
        assertQuestions("extra/2019.05", 1);
        assertEquals(4, LitePal.findAll(CategoryItem.class).size());

        // Without its success row the next start imports everything again.
        LitePal.deleteAll(DbInitModel.class);
        // Without the success row, the start runs the whole import again. The first period found
        // for each path must still have 2 and 1 questions, and the period with no dot in its name
        // still has no display name.
        Launch.startWith("extra");
        assertQuestions("extra/2019", 2);
        assertQuestions("extra/2019.05", 1);
        assertNull(period("2019").getPeriodToShow());
    }

    @Test
    public void startWithoutExternalStorageStillImports() {
        // MEDIA_UNKNOWN makes external storage unavailable; the start must still import the bank
        // and reach MainActivity.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNKNOWN);

        assertEquals(MainActivity.class.getName(), Launch.firstStart().getComponent().getClassName());
    }

    @Test
    public void cancelClosesTheApp() {
        WelcomeActivity welcome = Launch.welcome();

        // Cancel finishes the welcome screen without starting any other activity; the wait then
        // lets the background import finish before the test ends.
        welcome.findViewById(R.id.bt_cancel_id).performClick();

        assertTrue(welcome.isFinishing());
        assertNull(shadowOf(welcome).getNextStartedActivity());
        Launch.waitFor(Launch::imported);
    }

    @Test
    public void privacyLinkLoadsThePolicyPage() {
        WelcomeActivity welcome = Launch.welcome();

        // The privacy link starts WebActivity. Opening it from that intent must load the policy
        // page in its MyWebView.
        welcome.findViewById(R.id.yszc).performClick();

        WebActivity web = Launch.open(WebActivity.class, shadowOf(welcome).getNextStartedActivity());
        MyWebView page = web.findViewById(R.id.id_web);
        assertEquals("https://privacy.example/policy", shadowOf(page).getLastLoadedUrl());
        Launch.waitFor(Launch::imported);
    }

    @Test
    public void malformedBankShowsTheParseErrorAndMarksNoSuccess() {
        // Each malformed bank type is registered for one launch. The test waits for a new dialog,
        // told apart by identity from the latest dialog before the launch. The dialog must report
        // the parse error with the question number, such as -1 for badnumber, and no success row
        // may be written.
        String[][] cases = {
                {"badoptions", "说明：解析失败，问题（1）格式不正确"},
                {"badnumber", "说明：解析失败，问题（-1）格式不正确"}};
        for (String[] bank : cases) {
            Dialog before = ShadowDialog.getLatestDialog();
            ConstantUtil.CATEGORY_TYPE_LIST.put(bank[0], "测试");
            try {
                Launch.welcome();
                Launch.waitFor(() -> ShadowDialog.getLatestDialog() != before);
            } finally {
                ConstantUtil.CATEGORY_TYPE_LIST.remove(bank[0]);
            }
            MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
            assertEquals("解析错误", dialog.getTitleView().getText().toString());
            assertEquals(bank[1], dialog.getContentView().getText().toString());
            assertFalse(Launch.imported());
        }
    }
}
