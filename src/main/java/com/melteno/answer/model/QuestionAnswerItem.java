/*
 * Plain value holder for one answer option of a question: its display text, an int icon value, and
 * two flags marking whether it is the correct option and whether the user picked it. It carries no
 * logic or persistence. All four fields are set together in the constructor and can each be
 * changed later through its setter.
 */
package com.melteno.answer.model;

public class QuestionAnswerItem {


    private String answerText;
    private int answerIcon;
    private boolean isRightAnswer; //是否正确答案
    private boolean isUserAnswer;  //是否选中用户答案

    public QuestionAnswerItem(String answerText,int answerIcon, boolean isRightAnswer, boolean isUserAnswer) {
        this.answerText = answerText;
        this.answerIcon = answerIcon;
        this.isRightAnswer = isRightAnswer;
        this.isUserAnswer = isUserAnswer;
    }

    public String getAnswerText() {
        return answerText;
    }

    public void setAnswerText(String answerText) {
        this.answerText = answerText;
    }

    public int getAnswerIcon() {
        return answerIcon;
    }

    public void setAnswerIcon(int answerIcon) {
        this.answerIcon = answerIcon;
    }

    public boolean isRightAnswer() {
        return isRightAnswer;
    }

    public void setRightAnswer(boolean rightAnswer) {
        isRightAnswer = rightAnswer;
    }

    public boolean isUserAnswer() {
        return isUserAnswer;
    }

    public void setUserAnswer(boolean userAnswer) {
        isUserAnswer = userAnswer;
    }


}
