/*
 * ViewModel exposing a boolean flag and an untyped observable field for data binding; the flag
 * starts false and the field starts null.
 */
package com.kunminx.mymusic.e_bridge.e_state;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.lifecycle.ViewModel;

public class E_MainViewModel extends ViewModel {

    public final ObservableBoolean initTabAndPage = new ObservableBoolean();

    public final ObservableField pageAssetPath = new ObservableField<>();
}
