/*
 * Tracks the detail pager's horizontal scrolling. While the pager moves, it cross-fades the first
 * and last visible pages by how far the current page has scrolled. When scrolling stops, it shows
 * the type and date of the first visible card in the dialog header.
 */
package app.riwayat.pager;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.model.TranslationItem;

import com.work.cardinfo.dialog.DialogDetailRiwayatCard;

import java.util.List;

public class PageScrollListener extends RecyclerView.OnScrollListener {
	public final DialogDetailRiwayatCard card;
	public final LinearLayoutManager layoutManager;
	public final List<TranslationItem> items;

	public PageScrollListener(DialogDetailRiwayatCard card, LinearLayoutManager layoutManager, List<TranslationItem> items) {
		this.card = card;
		this.layoutManager = layoutManager;
		this.items = items;
	}

	@Override
	public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
		final int offset = recyclerView.computeHorizontalScrollOffset();
		final int width = recyclerView.getWidth();
		final float ratio = offset % width; // offset inside the current page
		// This is the fraction of a page scrolled. For example, offset 2300 with width 1000 gives
		// 300 and 0.3, so the last visible page gets alpha 0.3 and the first gets 0.7.
		float ratiobanyak = (float) ratio / (float) width;
		View v = layoutManager.findViewByPosition(layoutManager.findLastVisibleItemPosition());
		View v2 = layoutManager.findViewByPosition(layoutManager.findFirstVisibleItemPosition());
		v.setAlpha(ratiobanyak);
		v2.setAlpha(1f - ratiobanyak);
	}

	@Override
	public void onScrollStateChanged(RecyclerView recyclerView, int state) {
		// The header waits until the snap settles, so it names the page that ends up first
		// visible.
		if (state == RecyclerView.SCROLL_STATE_IDLE) {
			int posisi = layoutManager.findFirstVisibleItemPosition();
			card.titleTxt.setText(items.get(posisi).getCardTipe());
			card.tglTxt.setText(items.get(posisi).getDateTime());

		}
	}

}
