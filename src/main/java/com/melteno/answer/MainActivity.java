/*
 * Sets up the main screen. It inflates the view binding, gets the NavController of the navigation
 * host fragment and links the bottom navigation view to that controller, so choosing a tab changes
 * the fragment the host shows.
 */
package com.melteno.answer;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.ui.NavigationUI;

import com.melteno.answer.databinding.ActivityMainBinding;

/**
 * The main page: the bottom navigation shows the home, error, file and about tabs.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityMainBinding binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The controller is looked up only after setContentView, because the host fragment's view
        // must already be in the activity's layout for it to be found.
        NavController navController = Navigation.findNavController(this, R.id.nav_host_fragment_activity_main);
        NavigationUI.setupWithNavController(binding.navView, navController);
    }
}
