/*
 * Hosts activity_main and relays drawer events from the shared view model into its own view model,
 * which the layout binds to the drawer. When setup is done it opens the permissions screen over
 * itself.
 */
package com.kunminx.mymusic;

import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.downloaders.music.erton.R;
import com.kunminx.mymusic.databinding.ActivityMainBinding;
import com.kunminx.mymusic.e_bridge.e_state.E_MainActivityViewModel;
import com.kunminx.mymusic.e_ui.a_base.E_BaseActivity;
import com.kunminx.mymusic.e_util.E_PermissionsActivity;

public class E_MainActivity extends E_BaseActivity {

    public ActivityMainBinding mBinding;
    public E_MainActivityViewModel mMainActivityViewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // super.onCreate creates mSharedViewModel, which the observers below need.
        super.onCreate(savedInstanceState);

        // The view model is fetched before the layout is set so that setVm can hand it straight to
        // the binding.
        mMainActivityViewModel = ViewModelProviders.of(this).get(E_MainActivityViewModel.class);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        // With a lifecycle owner, the binding observes the view model's LiveData and stops
        // updating when the activity stops.
        mBinding.setLifecycleOwner(this);
        mBinding.setVm(mMainActivityViewModel);

        // Pages ask through the shared view model; the binding opens the drawer and sets its lock.
        mSharedViewModel.openOrCloseDrawer.observe(this, open ->
                mMainActivityViewModel.openDrawer.setValue(open));
        // These observers see only events set after this point, because the shared fields are
        // UnPeekLiveData.
        mSharedViewModel.enableSwipeDrawer.observe(this, enable ->
                mMainActivityViewModel.allowDrawerOpen.setValue(enable));

        // Asks for storage access, which the downloads need.
        startActivity(new Intent(this, E_PermissionsActivity.class));
    }
}
