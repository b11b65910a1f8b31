/*
 * Lists the file names in the assets "lw" folder and starts BookActivity for the tapped one,
 * passing the name as the "assetsFile" extra. The names are read once, when the view is created.
 * If listing throws, the exception is printed, initData stops before setAdapter, and the list view
 * stays without an adapter.
 */
package com.melteno.answer.ui.file;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.melteno.answer.adapter.BookListViewAdapter;
import com.melteno.answer.databinding.FragmentFileBinding;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class FileFragment extends Fragment {

    private FragmentFileBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = FragmentFileBinding.inflate(inflater, container, false);

        View root = binding.getRoot();

        try {
            initData();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return root;
    }

    private void initData() throws IOException {
        // AssetManager.list returns the entries directly under the path as bare names, without the
        // folder prefix.
        String[] names = getActivity().getAssets().list("lw");
        // Declared final so the click listener can capture it. The adapter gets the same list, so
        // a tapped position maps to its file name.
        final List<String> list = new ArrayList<>();
        for (String name : names) {
            list.add(name);
        }
        ListView categoryList = binding.categoryList;
        BookListViewAdapter bookListViewAdapter = new BookListViewAdapter(getActivity());
        bookListViewAdapter.setData(list);
        categoryList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                String fileName = list.get(i);
                Intent intent = new Intent(getActivity(), BookActivity.class);
                // Only the bare name is sent, because BookActivity adds the lw folder itself.
                intent.putExtra("assetsFile", fileName);
                startActivity(intent);
            }
        });
        categoryList.setAdapter(bookListViewAdapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }
}
