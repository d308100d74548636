/*
 * Empty ViewModel; it holds no state and declares no members.
 */
package com.kunminx.mymusic.e_bridge.e_request;

import androidx.lifecycle.ViewModel;

public class E_MusicRequestViewModel extends ViewModel {
}
