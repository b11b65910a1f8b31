/*
 * Shows category items in a list view, titling each row "period(ext)" and, when counts are
 * enabled, showing a count beside it. Items and counts come from two separate setters and are
 * matched by position, so count index i belongs to item i. Rows are recycled through a ViewHolder
 * kept in the view tag, and each bind sets the count views' visibility explicitly.
 */
package com.melteno.answer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.melteno.answer.R;
import com.melteno.answer.model.CategoryItem;

import java.util.List;

public class CategoryListViewAdapter extends BaseAdapter {

    private Context mContext;

    private List<CategoryItem> mList;
    private List<Integer> mListCount;
    /**
     * Fixed at construction; when false, the count views stay hidden even if counts were supplied.
     */
    private boolean mShowCount;

    public CategoryListViewAdapter(@NonNull Context context, boolean isShowCount) {
        this.mContext = context;
        mShowCount = isShowCount;
    }

    public void setData(@NonNull List<CategoryItem> list) {
        mList = list;
        notifyDataSetChanged();
    }

    /**
     * May be null or shorter in meaning than the items; a null list, or a null entry at a
     * position, hides that row's counts.
     */
    public void setCountData(List<Integer> list) {
        mListCount = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.category_list_item, null);
            holder.title = convertView.findViewById(R.id.category_period_tv);
            holder.doneTx = convertView.findViewById(R.id.category_question_done);
            holder.allQuestionTx = convertView.findViewById(R.id.category_question_all);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        CategoryItem item = this.mList.get(position);
        String periodToShow = item.getPeriodToShow();
        String ext = item.getExtInfo();
        // For example, a period of "Q1" with ext "12" gives the title "Q1(12)".
        String text = String.format("%s(%s)", periodToShow, ext);
        holder.title.setText(text);
        // All three checks must pass before a count is shown; the null checks short-circuit before
        // get is reached.
        if (mShowCount && mListCount != null && mListCount.get(position) != null) {
            holder.doneTx.setText(String.valueOf(mListCount.get(position)));
            holder.doneTx.setVisibility(View.VISIBLE);
            holder.allQuestionTx.setVisibility(View.VISIBLE);
        } else {
            // Both count views are hidden explicitly, because a recycled row may still be visible
            // from an earlier position that had a count.
            holder.doneTx.setVisibility(View.GONE);
            holder.allQuestionTx.setVisibility(View.GONE);
        }

        return convertView;
    }

    public class ViewHolder{
        TextView title;
        TextView doneTx;
        TextView allQuestionTx;
    }
}
