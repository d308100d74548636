package com.kunminx.mymusic.e_data.usecase;

import androidx.lifecycle.DefaultLifecycleObserver;

import com.kunminx.mymusic.e_data.usecase.base.E_UseCase;

/**
 * The drawer's use case; it follows the drawer page's lifecycle.
 */
public class E_TestUseCase extends E_UseCase<Object, Object> implements DefaultLifecycleObserver {
}
