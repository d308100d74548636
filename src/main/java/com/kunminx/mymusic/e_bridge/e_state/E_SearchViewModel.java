/*
 * ViewModel with the same two observable members as E_MainViewModel; the flag starts false and the
 * untyped field starts null.
 */
package com.kunminx.mymusic.e_bridge.e_state;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.lifecycle.ViewModel;

public class E_SearchViewModel extends ViewModel {

    public final ObservableBoolean initTabAndPage = new ObservableBoolean();

    public final ObservableField pageAssetPath = new ObservableField<>();
}
