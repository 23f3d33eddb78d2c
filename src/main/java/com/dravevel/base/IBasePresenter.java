/*
 * A marker type for presenters; it declares no methods.
 */
package com.dravevel.base;

public interface IBasePresenter {
}
