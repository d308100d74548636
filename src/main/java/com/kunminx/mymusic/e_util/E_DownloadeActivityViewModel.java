package com.kunminx.mymusic.e_util;

import androidx.lifecycle.ViewModel;

/**
 * The downloads page's view model; the page keeps its state in its own fields.
 */
public class E_DownloadeActivityViewModel extends ViewModel {
}
