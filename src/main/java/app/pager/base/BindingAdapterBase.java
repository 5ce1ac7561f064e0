/*
 * The base for view binders; it holds the raw item list they bind from.
 */
package app.pager.base;

import java.util.List;

public abstract class BindingAdapterBase<T> implements ViewBinder<T> {
	public List items;

  public BindingAdapterBase() {
  }

}
