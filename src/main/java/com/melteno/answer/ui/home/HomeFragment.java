/*
 * Shows every period of the "pm" category type, newest first, each with how many of its questions
 * have an answer recorded. Tapping a period opens QuestionItemActivity with isError false. Two
 * parallel lists feed the adapter: mCategoryItemList from LitePal and mCountList built from it in
 * the same order. Index i therefore means the same period in both lists and in the list view.
 */
package com.melteno.answer.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.melteno.answer.adapter.CategoryListViewAdapter;
import com.melteno.answer.databinding.FragmentHomeBinding;
import com.melteno.answer.model.CategoryItem;
import com.melteno.answer.model.CategoryType;
import com.melteno.answer.model.QuestionItem;
import com.melteno.answer.ui.QuestionItemActivity;

import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;

public class HomeFragment extends Fragment {

    private static final String TAG = "OldExamsFragment";

    private FragmentHomeBinding binding;

    private String mCategoryType = "pm";
    private List<CategoryItem> mCategoryItemList;
    private List<Integer> mCountList;
    private View mFragmentView;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {

        binding = FragmentHomeBinding.inflate(inflater, container, false);
        View root = binding.getRoot();
        initData();
        return root;
    }

    private void initData() {
        CategoryType categoryType = LitePal.where("categoryType == ?", mCategoryType).findFirst(CategoryType.class);
        // Uses the same foreign-key naming as the error list: the lowercased class name plus
        // "_id".
        mCategoryItemList = LitePal.where(CategoryType.class.getSimpleName().toLowerCase() + "_id == ?", String.valueOf(categoryType.getId())).order("period desc").find(CategoryItem.class);
        // Must run after the items are loaded, because it computes one count per item in their
        // order.
        mCountList = loadCountList(mCategoryItemList);

        ListView categoryList = binding.categoryList;

        CategoryListViewAdapter categoryListViewAdapter = new CategoryListViewAdapter(getActivity(), true);
        categoryListViewAdapter.setData(mCategoryItemList);
        // Both lists have the same length, one count per category item.
        categoryListViewAdapter.setCountData(mCountList);
        categoryList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Integer id = mCategoryItemList.get(i).getId();
                Intent intent = new Intent(getActivity(), QuestionItemActivity.class);
                intent.putExtra("categoryId", id);
                // Unlike the error list, this opens the period with isError false.
                intent.putExtra("isError", false);
                startActivity(intent);
            }
        });
        categoryList.setAdapter(categoryListViewAdapter);
        categoryListViewAdapter.notifyDataSetChanged();

    }

    /**
     * Runs one count query per item, so n periods cost n queries. It counts questions whose
     * userAnswer is anything but -1, so a period with 50 questions and 12 answered yields 12.
     */
    private List<Integer> loadCountList(List<CategoryItem> categoryItemList) {
        List<Integer> countList = new ArrayList<>();
        for (CategoryItem categoryItem : categoryItemList) {
            int count = LitePal.where(CategoryItem.class.getSimpleName().toLowerCase() + "_id == ? and userAnswer != -1", String.valueOf(categoryItem.getId())).count(QuestionItem.class);
            countList.add(count);
        }
        return countList;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

}
