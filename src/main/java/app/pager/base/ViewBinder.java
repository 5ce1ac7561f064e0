/*
 * A contract for creating a view holder and for binding a model item to it at a given position.
 */
package app.pager.base;

import android.view.ViewGroup;

public interface ViewBinder<T> {

  public T createViewHolder(ViewGroup parent, int resource);

  public void bindViewHolder(T viewHolder, int position, Object modelItem);

}
