/*
 * Holds the fields of one exam period for LitePal to persist. Other code sets them through the
 * setters and reads them back through the getters. The list of QuestionItem rows lets LitePal keep
 * a one-to-many link, which appears on question rows as the categoryitem_id column that queries
 * filter on.
 */
package com.melteno.answer.model;

import org.litepal.crud.LitePalSupport;

import java.util.List;

/**
 * LitePal row for one exam period (an asset file such as "pm/2019.05"), owning its questions.
 */
public class CategoryItem extends LitePalSupport {

    /**
     * LitePal assigns the id when the row is saved; it is the value other rows and queries use to
     * point at this period.
     */
    private int id;

    /**
     * Has a setter but no getter; code finds a period by querying this column, as in "period ==
     * ?".
     */
    private String period;

    private String periodToShow;

    private String assetsFile;

    private String extInfo;

    private List<QuestionItem> questionItems;

    public CategoryItem() {
    }

    public int getId() {
        return id;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    public String getPeriodToShow() {
        return periodToShow;
    }

    public void setPeriodToShow(String periodToShow) {
        this.periodToShow = periodToShow;
    }

    public String getAssetsFile() {
        return assetsFile;
    }

    public void setAssetsFile(String assetsFile) {
        this.assetsFile = assetsFile;
    }

    public String getExtInfo() {
        return extInfo;
    }

    public void setExtInfo(String extInfo) {
        this.extInfo = extInfo;
    }

    public void setQuestionItems(List<QuestionItem> questionItems) {
        this.questionItems = questionItems;
    }

    @Override
    public String toString() {
        // Leaves out questionItems, so printing a period neither loads nor lists its questions.
        return "CategoryItem{id=" + id + ", period=" + period + ", periodToShow=" + periodToShow
                + ", assetsFile=" + assetsFile + ", extInfo=" + extInfo + "}";
    }
}
