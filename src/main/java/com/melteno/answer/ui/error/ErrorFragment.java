/*
 * Lists the periods of the "pm" category type that still hold questions flagged as errors, and
 * opens QuestionItemActivity for the tapped one. LitePal supplies the data in three steps: the
 * category type row, then its items with the newest period first, then a count of flagged
 * questions for each item. Only items with a nonzero count go into mCategoryItemList. The adapter
 * and the click listener both read that list, so list positions map straight to items.
 */
package com.melteno.answer.ui.error;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.melteno.answer.adapter.CategoryListViewAdapter;
import com.melteno.answer.databinding.FragmentErrorBinding;
import com.melteno.answer.model.CategoryItem;
import com.melteno.answer.model.CategoryType;
import com.melteno.answer.model.QuestionItem;
import com.melteno.answer.ui.QuestionItemActivity;
import com.melteno.answer.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;

public class ErrorFragment extends Fragment {

    private static final String TAG = "OldExamsFragment";

    private FragmentErrorBinding binding;

    /**
     * Matched against the categoryType column to choose whose periods are listed.
     */
    private String mCategoryType = "pm";
    /**
     * The filtered list shared by the adapter and the click listener.
     */
    private List<CategoryItem> mCategoryItemList = new ArrayList<>();
    private CategoryListViewAdapter mAdapter;
    private View mFragmentView;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {

        binding = FragmentErrorBinding.inflate(inflater, container, false);
        View root = binding.getRoot();
        initData();
        return root;
    }

    private void initData() {
        CategoryType categoryType = LitePal.where("categoryType == ?", mCategoryType).findFirst(CategoryType.class);
        // The foreign-key column name comes from the class name, so CategoryType gives
        // categorytype_id. Ordering by period desc puts the latest period at the top.
        List<CategoryItem> categoryItemList = LitePal.where(CategoryType.class.getSimpleName().toLowerCase() + "_id == ?", String.valueOf(categoryType.getId())).order("period desc").find(CategoryItem.class);

        // Cleared before refilling so that a second pass does not duplicate entries.
        mCategoryItemList.clear();
        for (CategoryItem categoryItem : categoryItemList) {
            // Counts this item's questions with isError == 1. An item with 3 flagged questions is
            // kept; an item with 0 is skipped.
            int count = LitePal.where(CategoryItem.class.getSimpleName().toLowerCase() + "_id == ?  and isError == 1", String.valueOf(categoryItem.getId())).order("no asc").count(QuestionItem.class);
            LogUtil.d(TAG, categoryItem.getPeriodToShow() + " 错题数量 ： " + count);
            if (count > 0) {
                mCategoryItemList.add(categoryItem);
            }
        }
        if (mAdapter != null) {
            mAdapter.setData(mCategoryItemList);
        }

        ListView categoryList = binding.categoryList;
        // Built with false, and unlike the home list it is given no count data.
        CategoryListViewAdapter categoryListViewAdapter = new CategoryListViewAdapter(getActivity(), false);
        mAdapter = categoryListViewAdapter;
        mAdapter.setData(mCategoryItemList);
        categoryList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Index i is valid here because the adapter holds this same list.
                Integer id = mCategoryItemList.get(i).getId();
                Intent intent = new Intent(getActivity(), QuestionItemActivity.class);
                intent.putExtra("categoryId", id);
                // Uses the same extras as the home list, but with isError set to true.
                intent.putExtra("isError", true);
                startActivity(intent);
            }
        });
        categoryList.setAdapter(categoryListViewAdapter);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

}
