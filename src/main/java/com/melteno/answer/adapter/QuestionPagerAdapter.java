/*
 * Builds one ViewPager page per question. Each page shows a shared header, the question with an
 * optional asset image, an answer analysis, the option rows and an "n/total" footer. The analysis
 * is shown only once the question has an answer. A question still marked -1 as unanswered gets
 * clickable options. A tap saves the answer through LitePal and into the in-memory list, marks the
 * correct and the chosen options, removes every click listener on that page, reports the result to
 * the callback and reveals the analysis. getItemPosition returns POSITION_NONE, so
 * notifyDataSetChanged rebuilds every page from the current list.
 */
package com.melteno.answer.adapter;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.melteno.answer.R;
import com.melteno.answer.model.QuestionAnswerItem;
import com.melteno.answer.model.QuestionItem;
import com.melteno.answer.ui.AnswerDetailView;
import com.melteno.answer.ui.QuestionItemActivity;
import com.melteno.answer.util.LogUtil;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.litepal.LitePal;

public class QuestionPagerAdapter extends PagerAdapter {

    public static final String TAG = "QuestionPagerAdapter";

    private Context mContext;
    private List<QuestionItem> mList;
    /**
     * Letter icons indexed by option position, so index 0 to 3 lines up with the A to D mapping in
     * getRightAnswerInt.
     */
    private Integer[] mAnswerIcons = {R.drawable.ic_a_1, R.drawable.ic_b_1, R.drawable.ic_c_1, R.drawable.ic_d_1};
    private int RIGHT_ICON = R.drawable.ic_right_1;
    private int ERROR_ICON = R.drawable.ic_error_1;
    /**
     * Told after each answer whether it was correct; while null, answers are saved but nothing is
     * notified.
     */
    private QuestionItemActivity.ViewPagerNextListener mCallback;

    private String mHeaderText;

    public QuestionPagerAdapter(@NonNull Context context, String headerText) {
        this.mContext = context;
        this.mHeaderText = headerText;
    }

    public void setData(@NonNull List<QuestionItem> list) {
        this.mList = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The page object is the inflated view itself, as returned by instantiateItem, so removing
        // it from the container is enough; isViewFromObject relies on the same identity.
        View view = (View) object;
        container.removeView(view);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = initView(position);
        container.addView(view);
        return view;
    }

    private View initView(int position) {
        View pageView = View.inflate(mContext,  R.layout.activity_question_detail_question_container, null);
        TextView headerTv = pageView.findViewById(R.id.question_common_header_content);
        headerTv.setText(mHeaderText);

        QuestionItem item = mList.get(position);
        initUI(pageView, item);
        TextView footerTv = pageView.findViewById(R.id.question_common_footer_content);
        // For example, position 0 in a list of 20 questions reads "1/20".
        footerTv.setText((position + 1) + "/" + getCount());
        return pageView;
    }

    private void initUI(View container, QuestionItem item) {
        LogUtil.d(TAG, "questionItem = " + item);
        initQuestTitle(container, item);
        initQuestAnswerAnalysis(container, item);
        // Must run after initQuestAnswerAnalysis, which hides the analysis; this step re-shows it
        // for questions that are already answered.
        initAnserList(container, item);

    }
    private void initQuestTitle(View pageView, QuestionItem item) {
        TextView title = pageView.findViewById(R.id.question_title_tv);
        ImageView illustration = pageView.findViewById(R.id.question_illustration_iv);

        String titleText = item.getQuestionTitle();
        String titleImage = item.getQuestionImage();
        title.setText(titleText);
        Bitmap bitmapImage = getAssetsImage(titleImage);
        if (bitmapImage != null) {
            illustration.setVisibility(View.VISIBLE);
            illustration.setImageBitmap(bitmapImage);
        } else {
            illustration.setVisibility(View.GONE);
        }
    }

    private void initQuestAnswerAnalysis(View container, QuestionItem item) {
        TextView title = container.findViewById(R.id.question_answer_analysis_tv);
        ImageView illustration = container.findViewById(R.id.question_answer_analysis_iv);

        String titleText = item.getAnswerDesc();
        String titleImage = item.getAnswerDescImage();
        title.setText(titleText);
        Bitmap bitmapImage = getAssetsImage(titleImage);
        if (bitmapImage != null) {
            illustration.setVisibility(View.VISIBLE);
            illustration.setImageBitmap(bitmapImage);
        } else {
            illustration.setVisibility(View.GONE);
        }

        setAnswerAnalysisVisibility(container, false);
    }

    private void initAnswerDetaiView(QuestionAnswerItem item, AnswerDetailView answerItem) {
        ImageView icIv = answerItem.findViewById(R.id.answer_ic_iv);
        TextView textTv = answerItem.findViewById(R.id.answer_text_tv);
        textTv.setText(item.getAnswerText());
        icIv.setImageResource(item.getAnswerIcon());
    }

    private void initAnserList(View container, QuestionItem item) {

        // Maps option index to its row view; the click handler captures it so that one tap can
        // restyle and disable every row on this page.
        final Map<Integer, AnswerDetailView> answerDetailViewMap = new LinkedHashMap<>();
        // -1 means unanswered; only then are click listeners attached.
        final int answerId = item.getUserAnswer();
        final int rightAnswer = getRightAnswerInt(item.getRightAnswer());
        final int questionId = item.getId();

        // Each page keeps its own option list, so a click handler updates only its own page.
        final List<QuestionAnswerItem> answerList = getAnswerListData(item);
        LinearLayout answerListContainer = container.findViewById(R.id.question_answer_list_container);
        for (int i = 0; i < answerList.size(); i++) {
            AnswerDetailView view = (AnswerDetailView) View.inflate(mContext, R.layout.activity_question_answer_list, null);
            initAnswerDetaiView(answerList.get(i), view);
            // The index stored here is how onClick learns which option was tapped.
            view.setAnswerId(i);
            if (answerId == -1) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Stays -1 if the clicked view is not an AnswerDetailView, and the click
                        // is then ignored.
                        int thisAnswer = -1;
                        if (v instanceof  AnswerDetailView) {
                            thisAnswer = ((AnswerDetailView) v).getAnswerId();
                        }
                        if (thisAnswer == -1) {
                            return;
                        }
                        LogUtil.d(TAG, "onClick answerId = " + thisAnswer);
                        // Saves first, then restyles and disables the rows, then notifies the
                        // callback, and reveals the analysis last.
                        updateQuestionItem(questionId, rightAnswer, thisAnswer);
                        updateAnswerList(rightAnswer, thisAnswer, answerDetailViewMap, answerList);
                        nextItem(rightAnswer == thisAnswer);
                        setAnswerAnalysisVisibility(container, true);
                    }
                });
            }
            answerDetailViewMap.put(i, view);
            answerListContainer.addView(view);
        }
        if (answerId != -1) {
            setAnswerAnalysisVisibility(container, true);
        }
    }
    private void nextItem(boolean isRight) {
        if (mCallback != null) {
            mCallback.GotoNextItem(isRight);
        }
    }

    /**
     * Gives the correct row the right icon, plus the error icon on the chosen row when the choice
     * differs. Each change is applied to both the model item and the row's image. For example,
     * right 2 (C) with choice 0 (A) marks row 2 right and row 0 wrong. Clearing every listener
     * afterwards stops a second answer.
     */
    private void updateAnswerList(int rightAnswer, int answerId, Map<Integer, AnswerDetailView> map, List<QuestionAnswerItem> answerList) {

        if (answerId != -1) {
            answerList.get(rightAnswer).setAnswerIcon(RIGHT_ICON);
            AnswerDetailView right = map.get(rightAnswer);
            ImageView rightIv = right.findViewById(R.id.answer_ic_iv);
            rightIv.setImageResource(RIGHT_ICON);

            if (rightAnswer != answerId) {
                answerList.get(answerId).setAnswerIcon(ERROR_ICON);
                AnswerDetailView userAnswer = map.get(answerId);
                ImageView errorIv = userAnswer.findViewById(R.id.answer_ic_iv);
                errorIv.setImageResource(ERROR_ICON);
            }
        }
        for(int i = 0 ; i < answerList.size(); i++) {
            map.get(i).setOnClickListener(null);
        }
    }

    private void setAnswerAnalysisVisibility(View container, boolean isVisibility) {
        LinearLayout answerAnalysis = container.findViewById(R.id.question_answer_analysis_ll);
        answerAnalysis.setVisibility(isVisibility ? View.VISIBLE : View.GONE);
    }
    private void updateQuestionItem(int questionId, int rightAnswer, int userAnswerId) {
        // Reloads the stored row by id. The in-memory list index is the question's number minus
        // one, so No 5 updates index 4. The error flag is only ever set here, never cleared, and
        // save() writes the answer back.
        QuestionItem item = LitePal.find(QuestionItem.class, questionId);
        int position = item.getNo() - 1;
        item.setUserAnswer(userAnswerId);
        mList.get(position).setUserAnswer(userAnswerId);
        if (rightAnswer != userAnswerId) {
            item.setIsError(1);
            mList.get(position).setIsError(1);
        }
        item.save();

    }

    private Bitmap getAssetsImage(String image) {
        LogUtil.d(TAG, "getAssetsImage image = " + image);
        // Null or empty yields null, which makes the callers hide the image view.
        if (TextUtils.isEmpty(image)) {
            return null;
        }
        // Several names may be joined by "######"; only the first is loaded, so "a.png######b.png"
        // loads "a.png".
        if (image.contains("######")) {
            String[] imageInArray = image.split("######");
            if (imageInArray.length > 0) {
                String imageFile = imageInArray[0];
                LogUtil.d(TAG, "getAssetsImage imageFile = " + imageFile);
                return getImageFromAssets(imageFile);
            }
        }
        return getImageFromAssets(image);
    }

    /**
     * Returns null if the asset cannot be opened or decoded.
     */
    public Bitmap getImageFromAssets(String fileName){
        // If the asset fails to open, the stream stays null and null is returned; a stream that
        // does open is decoded and then closed.
        Bitmap image = null;
        AssetManager am = mContext.getAssets();
        InputStream is = null;
        try{
            is = am.open(fileName);
        }catch (IOException e){
            e.printStackTrace();
        }

        if (is != null) {
            image = BitmapFactory.decodeStream(is);
            try {
                is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return image;
    }

    /**
     * Matches the letter regardless of case, so "b" gives 1; any other value gives -1.
     */
    private int getRightAnswerInt(String answer) {
        if ("A".equalsIgnoreCase(answer)) {
            return 0;
        } else if ("B".equalsIgnoreCase(answer)) {
            return 1;
        } else if ("C".equalsIgnoreCase(answer)) {
            return 2;
        } else if ("D".equalsIgnoreCase(answer)) {
            return 3;
        }
        return -1;
    }
    /**
     * Each option gets its letter icon by index and flags for being correct and being chosen. When
     * the question is already answered, the right and error icons replace the letters, so a
     * rebuilt page shows the earlier result.
     */
    private List<QuestionAnswerItem> getAnswerListData(QuestionItem item) {
        List<QuestionAnswerItem> data = new ArrayList<>();
        String[] answers = getSplitString(item.getAnswerList());

        int rightAnswer = getRightAnswerInt(item.getRightAnswer());
        int userAnswerId = item.getUserAnswer();
        for (int i = 0; i < answers.length; i++) {
            data.add(new QuestionAnswerItem(answers[i], mAnswerIcons[i], i == rightAnswer, i == userAnswerId));
        }
        if (userAnswerId != -1) {
            data.get(rightAnswer).setAnswerIcon(RIGHT_ICON);
            if (rightAnswer != userAnswerId) {
                data.get(userAnswerId).setAnswerIcon(ERROR_ICON);
            }
        }
        return data;
    }

    /**
     * Options are stored as one string joined by "######", so "x######y" becomes {"x", "y"}.
     */
    private String[] getSplitString(String answerList) {
        LogUtil.d(TAG, "getSplitString = " + answerList);
        if (TextUtils.isEmpty(answerList)) {
            return null;
        }
        return answerList.split("######");
    }
    @Override
    public int getItemPosition(Object object) {
        // Reporting every page as changed makes notifyDataSetChanged destroy and re-instantiate
        // the pages instead of keeping stale ones.
        return POSITION_NONE;
    }

    public void setGotoNexCallback(QuestionItemActivity.ViewPagerNextListener callback) {
        mCallback = callback;
    }
}
