/*
 * Holds one question as LitePal stores it: its number within the period, the title, the options,
 * the right answer and explanation, the image paths, and the user's progress. The UI turns the
 * option index in userAnswer into marks by comparing it with rightAnswer. The state in userAnswer
 * and isError is written back as the user answers and is cleared on restart.
 */
package com.melteno.answer.model;

import org.litepal.crud.LitePalSupport;

/**
 * LitePal row for one question: userAnswer is the chosen option's index, -1 until answered, and
 * isError is 1 once it was answered wrongly.
 */
public class QuestionItem extends LitePalSupport {

    private int id;

    /**
     * The question's number within its period; it is 1-based and is what queries such as "no == ?"
     * match.
     */
    private int no;

    private String questionTitle;

    private String answerDesc;

    /**
     * The right option as a letter, while userAnswer holds an index. For example, "C" corresponds
     * to index 2, so an answer of 0 to such a question counts as wrong.
     */
    private String rightAnswer;

    /**
     * All options in one string, each followed by the "######" separator, including the last one,
     * e.g. "8######10######12######14######".
     */
    private String answerList;

    /**
     * Uses the same separator format as answerList; an empty string means the question has no
     * image.
     */
    private String questionImage;

    private String answerDescImage;

    private String answerListImage;

    private int userAnswer = -1;

    /**
     * Stored as an int rather than a boolean, 0 or 1, so queries can match it with "isError == 1".
     */
    private int isError;

    public QuestionItem() {
    }

    /**
     * Leaves the image fields null and userAnswer at its initial -1, so a question built this way
     * starts out unanswered.
     */
    public QuestionItem(int no, String questionTitle, String answerDesc, String rightAnswer, String answerList) {
        this.no = no;
        this.questionTitle = questionTitle;
        this.answerDesc = answerDesc;
        this.rightAnswer = rightAnswer;
        this.answerList = answerList;
    }

    public int getId() {
        return id;
    }

    public int getNo() {
        return no;
    }

    public String getQuestionTitle() {
        return questionTitle;
    }

    public String getAnswerDesc() {
        return answerDesc;
    }

    public String getRightAnswer() {
        return rightAnswer;
    }

    public String getAnswerList() {
        return answerList;
    }

    public String getQuestionImage() {
        return questionImage;
    }

    public void setQuestionImage(String questionImage) {
        this.questionImage = questionImage;
    }

    public String getAnswerDescImage() {
        return answerDescImage;
    }

    public void setAnswerDescImage(String answerDescImage) {
        this.answerDescImage = answerDescImage;
    }

    public void setAnswerListImage(String answerListImage) {
        this.answerListImage = answerListImage;
    }

    public int getUserAnswer() {
        return userAnswer;
    }

    public void setUserAnswer(int userAnswer) {
        this.userAnswer = userAnswer;
    }

    public void setIsError(int isError) {
        this.isError = isError;
    }

    @Override
    public String toString() {
        return "QuestionItem{id=" + id + ", no=" + no + ", rightAnswer=" + rightAnswer
                + ", userAnswer=" + userAnswer + ", isError=" + isError + "}";
    }
}
