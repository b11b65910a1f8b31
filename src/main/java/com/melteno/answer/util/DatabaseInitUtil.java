/*
 * Builds the app's LitePal tables from bundled assets. Each folder named by a CATEGORY_TYPE_LIST
 * key becomes a CategoryType, and each entry in that folder becomes a CategoryItem. Each entry is
 * a text file, parsed line by line into QuestionItem rows, with optional images taken from a
 * matching folder under image/. initDbData empties all four tables and rebuilds them in order,
 * categories first, then writes a DbInitModel row. updateDbData adds only the entries whose asset
 * path is not stored yet and parses questions for just those. Both run on the shared thread pool
 * and report back on the UI thread, running finishDb on success or showing a dialog with the
 * exception message.
 */
package com.melteno.answer.util;

import android.app.Activity;
import android.content.res.AssetManager;
import android.text.TextUtils;

import com.afollestad.materialdialogs.MaterialDialog;
import com.melteno.answer.model.CategoryItem;
import com.melteno.answer.model.CategoryType;
import com.melteno.answer.model.DbInitModel;
import com.melteno.answer.model.QuestionItem;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.litepal.LitePal;

public class DatabaseInitUtil {

    private static final String TAG = "DatabaseInitUtil";
    private Activity activity;
    private AssetManager mAssetManager;
    /**
     * activity supplies the assets and the UI thread; finishDb is posted to that thread only after
     * a load finishes without an exception.
     */
    private Runnable finishDb;

    public DatabaseInitUtil(Activity activity, Runnable finishDb) {
        this.activity = activity;
        this.mAssetManager = activity.getAssets();
        this.finishDb = finishDb;
    }

    public void initDbData() {
        LogUtil.d(TAG, "initDbData");
        // All asset and LitePal work runs off the UI thread, and each call queues its own task, so
        // two calls can run at the same time.
        ExecutorsUtil.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // Order matters: clearDb empties the tables, initCategoryDb must save the
                    // CategoryItem rows before initQuestion reads them back, and initDbSuccess
                    // comes last, so its row is written only when every earlier step returned
                    // normally.
                    clearDb();
                    initCategoryDb();
                    initQuestion();
                    initDbSuccess();
                    activity.runOnUiThread(finishDb);
                } catch (Exception e) {
                    e.printStackTrace();
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            new MaterialDialog.Builder(activity)
                                    .title("解析错误")
                                    .content("说明：" + e.getMessage())
                                    .positiveText("确定")
                                    .show();
                        }
                    });
                }
            }
        });
    }

    private void clearDb() {
        LogUtil.d(TAG, "clearDb");
        // Deletes every row of all four tables, so a rebuild never adds to old data.
        LitePal.deleteAll(CategoryType.class);
        LitePal.deleteAll(CategoryItem.class);
        LitePal.deleteAll(QuestionItem.class);
        LitePal.deleteAll(DbInitModel.class);
    }

    private void initDbSuccess() {
        LogUtil.d(TAG, "initDbSuccess");
        DbInitModel dbInitModel = new DbInitModel(1);
        dbInitModel.save();
    }

    private void initQuestion() throws Exception {
        LogUtil.d(TAG, "initQuestion");
        // Walks every stored CategoryItem. Items without an asset file are skipped, and an item
        // whose file yields no questions keeps no question list.
        List<CategoryItem> itemList = LitePal.findAll(CategoryItem.class);
        for (CategoryItem item : itemList) {
            LogUtil.d(TAG, "initQuestion item = " + item);
            String assetsFile = item.getAssetsFile();
            if (TextUtils.isEmpty(assetsFile)) {
                continue;
            }
            LogUtil.d(TAG, "initQuestion assetsFile = " + assetsFile);
            List<QuestionItem> questionItems = getQuestionItems(assetsFile);
            if (questionItems != null && questionItems.size() != 0) {
                // Each QuestionItem was already saved during parsing; setting the list and saving
                // the item links them to this category.
                item.setQuestionItems(questionItems);
                item.save();
            }
        }
    }

    private String[] getQuestionImageFiles(String assetsFile) {
        // Images for a question file sit under image/ plus the same relative path, for example
        // image/pm/entry. If listing fails this returns null, which getQuestionImage treats as no
        // images.
        String path = ConstantUtil.CATEGORY_IMAGE_DIR + assetsFile;
        LogUtil.d(TAG, "getQuestionImageFiles path = " + path);
        String[] files = null;
        try {
            files = mAssetManager.list(path);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return files;
    }

    /**
     * Parses one question file as a small state machine over non-empty lines. Before the
     * explanation marker, a number line sets no, option lines are added to answerList, and every
     * other line, the number line included, goes into the title. After the marker, lines are added
     * to the explanation. The answer line closes the block: the block is checked, saved, and its
     * state is reset.
     */
    private List<QuestionItem> getQuestionItems(String assetsFile) throws Exception {
        LogUtil.d(TAG, "getQuestionItems assetsFile = " + assetsFile);
        List<QuestionItem> questionItems = new ArrayList<>();
        BufferedReader reader = null;
        try {
            String questionTitle = "";
            // The explanation always starts with the marker and a newline, because the text of the
            // marker line itself is never stored.
            String questionDesc = ConstantUtil.ANSWER_DESC_START + "\n";
            // -1 means no number line has been seen yet in the current block.
            int no = -1;
            String questionNo = "";
            String rightAnswer = "";
            String answerList = "";
            String[] imageFiles = getQuestionImageFiles(assetsFile);
            // descStart is 0 while the parser reads title and options, and 1 once the explanation
            // marker has been seen.
            int descStart = 0;
            reader = new BufferedReader(new InputStreamReader(mAssetManager.open(assetsFile)));
            String line;
            while ((line = reader.readLine()) != null) {
                if (!TextUtils.isEmpty(line)) {
                    if (isAnswerDesc(line)) {
                        descStart = 1;
                    } else {
                        if (isRightAnswer(line)) {
                            // The answer line itself is kept at the end of the explanation,
                            // followed by a newline.
                            questionDesc = questionDesc + line + "\n";
                            // For example, an answer line made of RIGHT_ANSWER_START followed by "
                            // B " gives rightAnswer "B".
                            rightAnswer = line.replaceFirst(ConstantUtil.RIGHT_ANSWER_START, "").trim();
                            LogUtil.d(TAG, "no = " + no);
                            LogUtil.d(TAG, "questionTitle = " + questionTitle);
                            LogUtil.d(TAG, "questionDesc = " + questionDesc);
                            LogUtil.d(TAG, "rightAnswer = " + rightAnswer);
                            LogUtil.d(TAG, "answerList = " + answerList);
                            // no is reset after each block, so a block without its own number
                            // line is refused here.
                            if (no <= 0 || TextUtils.isEmpty(questionTitle)
                                    || TextUtils.isEmpty(answerList) || TextUtils.isEmpty(rightAnswer)) {
                                LogUtil.d(TAG, "getQuestionItems empty");
                                throw new Exception("解析失败，问题（" + no + "）格式不正确");
                            }
                            // All three lookups use the block's number, which the check above has
                            // ensured is positive.
                            String answerDescImage = getQuestionImage(no, assetsFile, imageFiles, ConstantUtil.IMAGE_TYPE_ANSWER_DESC);
                            String questionTitleImage = getQuestionImage(no, assetsFile, imageFiles, ConstantUtil.IMAGE_TYPE_TITLE);
                            String answerListImage = getQuestionImage(no, assetsFile, imageFiles, ConstantUtil.IMAGE_TYPE_ANSWER_LIST);
                            QuestionItem questionItem = new QuestionItem(no, questionTitle, questionDesc, rightAnswer, answerList);
                            questionItem.setAnswerDescImage(answerDescImage);
                            questionItem.setAnswerListImage(answerListImage);
                            questionItem.setQuestionImage(questionTitleImage);
                            // Each question is saved as soon as its block is complete; the caller
                            // attaches the finished list to its CategoryItem afterwards.
                            questionItem.save();
                            questionItems.add(questionItem);
                            // Clears all block state, descStart included, so the next lines are
                            // read as title and options again.
                            questionTitle = "";
                            questionDesc = ConstantUtil.ANSWER_DESC_START + "\n";
                            no = -1;
                            questionNo = "";
                            rightAnswer = "";
                            answerList = "";
                            descStart = 0;
                            continue;
                        }
                        if (descStart == 1) {
                            // Explanation lines are joined with no newline between them.
                            questionDesc = questionDesc + line;
                        } else {
                            if (descStart == 0) {
                                // A number line also reaches the option test below. It fails that
                                // test because it starts with a digit, so it lands in the title. A
                                // later number line in the same block replaces no.
                                questionNo = getQuestionTitleNo(line);
                                if (!TextUtils.isEmpty(questionNo)) {
                                    // A digit run too large for an int makes parseInt throw, and
                                    // that ends the whole load.
                                    no = Integer.parseInt(questionNo);
                                }
                                String answerListItem = getAnswerList(line);
                                if (!TextUtils.isEmpty(answerListItem)) {
                                    // Every option is followed by the separator, including the
                                    // last one.
                                    answerList = answerList + answerListItem + ConstantUtil.STRING_LIST_SPLIT;
                                } else {
                                    // Title lines keep their line breaks.
                                    questionTitle = questionTitle + line + "\n";
                                }
                            }
                        }
                    }
                }

            }
        } finally {
            // The reader is closed even when parsing throws. A failure to close is ignored, so the
            // parse exception is still the one that propagates.
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (Exception e) {
            }
        }
        return questionItems;
    }

    private String getQuestionImage(int no, String assetsFile, String[] imageFiles, int imageType) {
        String images = "";
        String path = ConstantUtil.CATEGORY_IMAGE_DIR + assetsFile + "/";
        LogUtil.d(TAG, "getQuestionImage path = " + path);
        // Returns an empty string, not null, when there are no files to search or no valid number.
        if (imageFiles == null || imageFiles.length == 0 || no <= 0) {
            return images;
        }
        // Every listed name is tested. If several names start with the same prefix, the last one
        // in list order wins, so the result holds at most one path. For example, no 3,
        // IMAGE_TYPE_TITLE and the file 3_title.png under image/pm/e give
        // "image/pm/e/3_title.png######".
        for (String imageFileName : imageFiles) {
            if (imageType == ConstantUtil.IMAGE_TYPE_TITLE && imageFileName.startsWith(no + ConstantUtil.QUESTION_TITLE_IMAGE)) {
                images = path + imageFileName + ConstantUtil.STRING_LIST_SPLIT;
            }
            if (imageType == ConstantUtil.IMAGE_TYPE_ANSWER_LIST && imageFileName.startsWith(no + ConstantUtil.QUESTION_ANSWER_LIST_IMAGE)) {
                images = path + imageFileName + ConstantUtil.STRING_LIST_SPLIT;
            }
            if (imageType == ConstantUtil.IMAGE_TYPE_ANSWER_DESC && imageFileName.startsWith(no + ConstantUtil.QUESTION_ANSWER_DESC_IMAGE)) {
                images = path + imageFileName + ConstantUtil.STRING_LIST_SPLIT;
            }
        }
        LogUtil.d(TAG, "getQuestionImage images = " + images
                + " ; no = " + no
                + " ; imageType = " + imageType);
        return images;
    }

    private boolean isRightAnswer(String line) {
        if (line.startsWith(ConstantUtil.RIGHT_ANSWER_START)) {
            return true;
        }
        return false;
    }

    private boolean isAnswerDesc(String line) {
        // Any line that starts with the marker counts, and the caller drops the rest of that line.
        if (line.startsWith(ConstantUtil.ANSWER_DESC_START)) {
            return true;
        }
        return false;
    }

    private String getAnswerList(String line) {
        // Group 0 is the whole line and group 1 is everything after the first letter. Lower-case
        // letters are accepted too. Only a remainder that starts with QUESTION_SPLIT_COMMA counts,
        // so "A、foo" gives "foo" and "Apple" gives null. "A、" alone gives an empty string, which
        // the caller also treats as title text.
        Pattern pattern = Pattern.compile("^[a-dA-D](.*)");
        Matcher matcher = pattern.matcher(line);
        if (matcher.matches()) {
            LogUtil.d(TAG, "getAnswerList answerTitle = " + matcher.group(0));
            LogUtil.d(TAG, "getAnswerList answerText = " + matcher.group(1));
            String answerTitle = matcher.group(0);
            String answerText = matcher.group(1);
            if (TextUtils.isEmpty(answerTitle) || TextUtils.isEmpty(answerText)) {
                return null;
            } else if (answerText.startsWith(ConstantUtil.QUESTION_SPLIT_COMMA)) {
                LogUtil.d(TAG, "answerText = " + answerText);
                return answerText.replaceFirst(ConstantUtil.QUESTION_SPLIT_COMMA, "");
            }
        }
        return null;
    }

    private String getQuestionTitleNo(String line) {
        // "12、text" gives "12". Digits with nothing after them, or digits followed by anything
        // other than QUESTION_SPLIT_COMMA, give null.
        Pattern pattern = Pattern.compile("^(\\d+)(.*)");
        Matcher matcher = pattern.matcher(line);
        if (matcher.matches()) {
            LogUtil.d(TAG, "title1 = " + matcher.group(1));
            LogUtil.d(TAG, "title2 = " + matcher.group(2));
            String title1 = matcher.group(1);
            String title2 = matcher.group(2);
            if (TextUtils.isEmpty(title1) || TextUtils.isEmpty(title2)) {
                return null;
            } else if (title2.startsWith(ConstantUtil.QUESTION_SPLIT_COMMA)) {
                LogUtil.d(TAG, "title = " + title2);
                return title1;
            }
        }
        return null;
    }

    private void initCategoryDb() {
        String[] subCategories = null;
        for (String path : ConstantUtil.CATEGORY_TYPE_LIST.keySet()) {

            try {
                // Each CATEGORY_TYPE_LIST key is also an asset folder. A folder that lists nothing
                // is skipped, so no CategoryType row is made for it.
                subCategories = mAssetManager.list(path);
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (subCategories == null || subCategories.length == 0) {
                continue;
            }
            LogUtil.d(TAG, "initCategoryDb path = " + path);
            List<CategoryItem> categoryItems = initCategoryItem(path, subCategories);
            // The items were saved one by one in initCategoryItem; saving the type together with
            // that list links them to it.
            CategoryType categoryType = new CategoryType(
                    path,
                    ConstantUtil.CATEGORY_TYPE_LIST.get(path),
                    categoryItems);
            LogUtil.d(TAG, "initCategoryDb " + categoryType);
            categoryType.save();
        }
    }

    private List<CategoryItem> initCategoryItem(String path, String[] subCategories) {
        List<CategoryItem> categoryItemList = new ArrayList<>();
        // Every entry becomes a CategoryItem whose asset file is the key, a slash and the entry
        // name, unless getPeroidYM rejects the name.
        for (String subCategory : subCategories) {
            LogUtil.d(TAG, "initCategoryItem period = " + subCategory);
            CategoryItem categoryItem = new CategoryItem();
            categoryItem.setPeriod(subCategory);
            // "name.11" splits into name and 11 and is shown as name followed by the PERIOD_LIST
            // label for 11. A name with three dot-separated parts returns null and is skipped.
            String[] periodYM = getPeroidYM(subCategory);
            if (periodYM == null) {
                LogUtil.d(TAG, "initCategoryItem periodYM is null");
                continue;
            }
            // A folder name without a dot has no half-year part, so it gets no label.
            if (periodYM.length > 1 && ConstantUtil.PERIOD_LIST.containsKey(periodYM[1])) {
                categoryItem.setPeriodToShow(periodYM[0]
                        + ConstantUtil.PERIOD_LIST.get(periodYM[1]));
            }
            categoryItem.setAssetsFile(path + "/" + subCategory);
            // Every item built from assets gets the same EXT_INFO text.
            categoryItem.setExtInfo(ConstantUtil.EXT_INFO);
            categoryItem.save();
            LogUtil.d(TAG, "initCategoryItem categoryItem = " + categoryItem);
            categoryItemList.add(categoryItem);
        }
        return categoryItemList;
    }

    private String[] getPeroidYM(String period) {
        if (TextUtils.isEmpty(period)) {
            return null;
        }
        // Splits on literal dots. String.split drops trailing empty parts, so "x." gives one part,
        // x, and "." gives an empty array, which the check below rejects.
        String[] periodYM = period.split("\\.");
        if (periodYM != null && periodYM.length > 0 && periodYM.length <= 2) {
            return periodYM;
        }
        return null;
    }

    /**
     * Unlike initDbData, this clears nothing and writes no DbInitModel row; it only adds entries
     * that are not yet in the database, with the same threading and error dialog.
     */
    public void updateDbData() {
        ExecutorsUtil.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    updateCategoryDb();
                    activity.runOnUiThread(finishDb);
                } catch (Exception e) {
                    e.printStackTrace();
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            new MaterialDialog.Builder(activity)
                                    .title("解析错误")
                                    .content("说明：" + e.getMessage())
                                    .positiveText("确定")
                                    .show();
                        }
                    });
                }
            }
        });
    }

    /**
     * Works like initQuestion but over the given items. updateCategoryDb passes only newly created
     * items, so older items are not parsed again.
     */
    private void updateQuestion(List<CategoryItem> itemList) throws Exception {
        LogUtil.d(TAG, "updateQuestion");
        for (CategoryItem item : itemList) {
            LogUtil.d(TAG, "updateQuestion item = " + item);
            String assetsFile = item.getAssetsFile();
            if (TextUtils.isEmpty(assetsFile)) {
                continue;
            }
            LogUtil.d(TAG, "updateQuestion assetsFile = " + assetsFile);
            List<QuestionItem> questionItems = getQuestionItems(assetsFile);
            if (questionItems != null && questionItems.size() != 0) {
                item.setQuestionItems(questionItems);
                item.save();
            }
        }
    }

    private void updateCategoryDb() throws Exception {
        String[] subCategories = null;
        for (String categoryType : ConstantUtil.CATEGORY_TYPE_LIST.keySet()) {
            try {
                subCategories = mAssetManager.list(categoryType);
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (subCategories == null || subCategories.length == 0) {
                continue;
            }
            LogUtil.d(TAG, "updateCategoryDb path = " + categoryType);
            List<CategoryItem> categoryItemList = updateCategoryItem(categoryType, subCategories);
            // Nothing is done for a type when every entry under it is already stored.
            if (categoryItemList != null && categoryItemList.size() > 0) {
                List<CategoryType> categoryTypeList =
                        LitePal.where("categoryType == ?", categoryType)
                                .find(CategoryType.class);
                LogUtil.d(TAG, "updateCategoryItem categoryTypeList size : " + categoryTypeList.size());
                if (categoryTypeList == null || categoryTypeList.size() == 0) {
                    CategoryType categoryTypeItem = new CategoryType(
                            categoryType,
                            ConstantUtil.CATEGORY_TYPE_LIST.get(categoryType),
                            categoryItemList);
                    categoryTypeItem.save();
                    LogUtil.d(TAG, "updateCategoryDb insert " + categoryTypeItem);
                } else {
                    // When exactly one row exists, its item list is set to the new items only and
                    // then saved.
                    if (categoryTypeList.size() == 1) {
                        CategoryType categoryTypeItem = categoryTypeList.get(0);
                        categoryTypeItem.setCategoryItems(categoryItemList);
                        categoryTypeItem.save();
                        LogUtil.d(TAG, "updateCategoryDb update " + categoryTypeItem);
                    } else {
                        // When more than one row has this key, the case is only logged. The new
                        // items are still saved and parsed below, but not attached to a type here.
                        LogUtil.d(TAG, "categoryType : " + categoryType + " size > 1, is not right");
                    }
                }
                // Parses questions only for the items created in this run.
                updateQuestion(categoryItemList);
            }
        }
    }

    private List<CategoryItem> updateCategoryItem(String path, String[] subCategories) {
        List<CategoryItem> categoryItemList = new ArrayList<>();
        // Builds items the same way as initCategoryItem, but skips entries already stored.
        for (String subCategory : subCategories) {
            LogUtil.d(TAG, "updateCategoryItem period = " + subCategory);
            // Matches on the asset path, so the same folder name under another category type is
            // still added.
            boolean isEmpty = LitePal
                    .where("assetsFile == ?", path + "/" + subCategory)
                    .find(CategoryItem.class)
                    .isEmpty();
            LogUtil.d(TAG, "updateCategoryItem isEmpty : " + isEmpty);
            if (!isEmpty) {
                //已在数据库中
                continue;
            }
            CategoryItem categoryItem = new CategoryItem();
            categoryItem.setPeriod(subCategory);
            String[] periodYM = getPeroidYM(subCategory);
            if (periodYM == null) {
                LogUtil.d(TAG, "updateCategoryItem periodYM is null");
                continue;
            }
            if (periodYM.length > 1 && ConstantUtil.PERIOD_LIST.containsKey(periodYM[1])) {
                categoryItem.setPeriodToShow(periodYM[0]
                        + ConstantUtil.PERIOD_LIST.get(periodYM[1]));
            }
            categoryItem.setAssetsFile(path + "/" + subCategory);
            categoryItem.setExtInfo(ConstantUtil.EXT_INFO);
            categoryItem.save();
            LogUtil.d(TAG, "updateCategoryItem categoryItem = " + categoryItem);
            categoryItemList.add(categoryItem);
        }
        return categoryItemList;
    }

}
