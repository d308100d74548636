/*
 * Empty generic base with two type parameters and no members.
 */
package com.kunminx.mymusic.e_data.usecase.base;

public abstract class E_UseCase<Q, P> {
}
