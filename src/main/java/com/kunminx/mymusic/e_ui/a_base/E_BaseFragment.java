/*
 * Base for pages. It fetches the activity-scoped shared view model in onCreate, calls loadInitData
 * once the view's state is restored, and gives subclasses nav for navigation.
 */
package com.kunminx.mymusic.e_ui.a_base;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.kunminx.mymusic.e_bridge.e_callback.E_SharedViewModel;

public class E_BaseFragment extends Fragment {

    /**
     * The hosting activity's shared view model.
     */
    public E_SharedViewModel mSharedViewModel;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requireActivity scopes the model to the host activity, so all pages and the activity
        // share one instance. It throws if the fragment isn't attached.
        mSharedViewModel = ViewModelProviders.of(requireActivity()).get(E_SharedViewModel.class);
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // The page's view and its onViewCreated setup are done by now.
        loadInitData();
    }

    /**
     * Empty by default; pages override it to load their data.
     */
    public void loadInitData() {
    }

    public E_SharedViewModel getSharedViewModel() {
        return mSharedViewModel;
    }

    /**
     * Throws if the fragment isn't inside a NavHostFragment.
     */
    public NavController nav() {
        return NavHostFragment.findNavController(this);
    }
}
