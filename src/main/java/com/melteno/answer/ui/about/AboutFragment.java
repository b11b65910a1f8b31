/*
 * Shows an about screen with two buttons. Each button hands a fixed web address to whichever app
 * handles viewing it, using an implicit ACTION_VIEW intent. The view binding is created in
 * onCreateView and released in onDestroyView, so the listeners exist only while the view does.
 */
package com.melteno.answer.ui.about;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.melteno.answer.databinding.FragmentAboutBinding;

public class AboutFragment extends Fragment {

    private FragmentAboutBinding binding;

    public static final String FILE_ANDROID_ASSET_WEB_UI = "file:android_asset";

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentAboutBinding.inflate(inflater, container, false);
        View root = binding.getRoot();
        initData();
        return root;
    }

    /**
     * Gives each button its own fixed address. It runs after inflation because it reads the
     * buttons from the binding.
     */
    private void initData() {
        binding.button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openBrowser("https://m.aiwenzhe.com/#/pages/detailPages?novel_id=11105");
            }
        });
        binding.button2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openBrowser("https://www.qidian.com/");
            }
        });
    }

    /**
     * The intent names no target component, so the system picks the app that handles the URI's
     * scheme.
     */
    public void openBrowser(String url) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        getContext().startActivity(intent);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the reference lets the view hierarchy be collected while the fragment instance
        // lives on.
        binding = null;
    }

}
