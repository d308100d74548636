/*
 * Android ViewModel that lazily creates one list LiveData and one E_TestUseCase, then keeps them,
 * so every getter call returns the same instances for the ViewModel's lifetime.
 */
package com.kunminx.mymusic.e_bridge.e_request;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.kunminx.mymusic.e_data.bean.E_LibraryInfo;
import com.kunminx.mymusic.e_data.usecase.E_TestUseCase;

import java.util.List;

public class E_InfoRequestViewModel extends ViewModel {

    public MutableLiveData<List<E_LibraryInfo>> libraryLiveData;

    public E_TestUseCase mTestUseCase;

    /**
     * Creates the LiveData on first call; the fields are public, so a direct read before any
     * getter call sees null.
     */
    public MutableLiveData<List<E_LibraryInfo>> getLibraryLiveData() {
        if (libraryLiveData == null) {
            libraryLiveData = new MutableLiveData<>();
        }
        return libraryLiveData;
    }

    public E_TestUseCase getTestUseCase() {
        if (mTestUseCase == null) {
            mTestUseCase = new E_TestUseCase();
        }
        return mTestUseCase;
    }

}
