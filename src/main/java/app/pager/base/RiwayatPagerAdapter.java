/*
 * A RecyclerView adapter that hands view creation and binding to its BindingAdapterBase binder,
 * passing each item from its raw list. The binder must be set before the RecyclerView asks for
 * views. A null list counts as zero items.
 */
package app.pager.base;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import java.util.Objects;

public class RiwayatPagerAdapter<T extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<T> {

	public List items;
	public BindingAdapterBase binder;

	public RiwayatPagerAdapter(List items) {
		this.items = items;
	}

	@Override
	public int getItemCount() {
		if (items == null) {
			return 0;
		}
		return items.size();
	}

	@Override
	public int getItemViewType(int position) {
		// all pages share a single view type
		BindingAdapterBase binder = this.binder;
		items.get(position);
		items.size();
		Objects.requireNonNull(binder);
		// Every position reports view type 0, so one holder type serves every page.
		return 0;
	}

	@Override
	public void onBindViewHolder(T h, int p) {
		Object item = items.get(p);
		binder.bindViewHolder(h, p, item);
	}

	@Override
	public T onCreateViewHolder(ViewGroup parent, int viewType) {
	  return (T) binder.createViewHolder(parent, viewType);
	}
}
