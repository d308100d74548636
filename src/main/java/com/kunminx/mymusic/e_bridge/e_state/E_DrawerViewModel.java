/*
 * ViewModel holding a single untyped observable field, loadPage, for data binding.
 */
package com.kunminx.mymusic.e_bridge.e_state;

import androidx.databinding.ObservableField;
import androidx.lifecycle.ViewModel;

public class E_DrawerViewModel extends ViewModel {

    public final ObservableField loadPage = new ObservableField<>();
}
