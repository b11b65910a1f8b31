package com.melteno.answer.model;

import org.litepal.crud.LitePalSupport;

import java.util.List;

/**
 * LitePal row for one kind of exam (the asset folder key, e.g. "pm"), owning its periods.
 */
public class CategoryType extends LitePalSupport {

    private int id;

    /**
     * Asset folder key, the same key used in ConstantUtil.CATEGORY_TYPE_LIST.
     */
    private String categoryType;

    private String title;

    /**
     * Saving links these periods through their categorytype_id column.
     */
    private List<CategoryItem> categoryItems;

    public CategoryType() {
    }

    public CategoryType(String categoryType, String title, List<CategoryItem> categoryItems) {
        this.categoryType = categoryType;
        this.title = title;
        this.categoryItems = categoryItems;
    }

    public int getId() {
        return id;
    }

    public void setCategoryItems(List<CategoryItem> categoryItems) {
        this.categoryItems = categoryItems;
    }
}
