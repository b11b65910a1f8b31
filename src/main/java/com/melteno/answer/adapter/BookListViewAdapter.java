/*
 * Feeds a list view with plain strings, one row per string. setData swaps in the backing list and
 * asks the view to redraw. getView inflates the row layout only when no recycled view is passed
 * in, and caches the row's text view in a ViewHolder tag so that recycled rows skip the lookup.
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

import java.util.List;

public class BookListViewAdapter extends BaseAdapter {
    private Context mContext;
    private List<String> mList;

    public BookListViewAdapter(@NonNull Context context) {
        this.mContext = context;
    }

    /**
     * The list is held by reference, so the caller's later changes show up only after another call
     * that notifies the view.
     */
    public void setData(@NonNull List<String> list) {
        mList = list;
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
            convertView = LayoutInflater.from(mContext).inflate(R.layout.book_list_item, null);
            holder.title = convertView.findViewById(R.id.name_tv);

            // Storing the holder as the tag is what lets the else branch below recover the cached
            // text view from a recycled row.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        String title = this.mList.get(position);
        holder.title.setText(title);
        return convertView;
    }

    public class ViewHolder{
        TextView title;
    }
}
