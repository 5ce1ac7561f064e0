/*
 * Opens the card-detail bottom sheet for a row of InfoCardActivity's list, unless one is already
 * showing. It builds a DialogDetailRiwayatCard that opens fully expanded, fills its title and date
 * from the tapped card, and shows every card in a horizontal, snapping pager that starts at the
 * tapped position. Page clicks pass through DetailSlideCallback to a HistoryOpenListener, and
 * PageScrollListener keeps the header in step with scrolling.
 */
package app.riwayat.dialog;

import android.app.Dialog;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.karumi.dexter.R;
import com.work.cardinfo.adapter.RecyclerAdapter;
import com.work.cardinfo.dialog.DialogDetailRiwayatCard;
import com.work.cardinfo.feature.InfoCardActivity;
import com.work.cardinfo.holder.RiwayatBindView;

import app.cardinfo.callback.BottomSheetStateCallback;
import app.cardinfo.callback.HistoryOpenListener;
import app.cardinfo.callback.InfoCardAdapterCallback;
import app.model.TranslationItem;
import app.pager.base.RiwayatPagerAdapter;
import app.riwayat.pager.DetailSlideCallback;
import app.riwayat.pager.PageScrollListener;

import java.util.List;

public final class OpenDetailClickListener implements View.OnClickListener {

  public final RecyclerAdapter adapter;
  public final int position;

  public OpenDetailClickListener(RecyclerAdapter adapter, int position) {
    this.adapter = adapter;
    this.position = position;
  }

  @Override public final void onClick(final View v) {
    InfoCardActivity activity = ((InfoCardAdapterCallback) adapter.itemClickListener).activity;
    Dialog dialog = activity.detailDialog;
    // A dialog already on screen blocks a second one. A missing or dismissed dialog is replaced by
    // a new instance.
    if (dialog == null || !dialog.isShowing()) {
      DialogDetailRiwayatCard card = new DialogDetailRiwayatCard(activity);
      BottomSheetBehavior behavior = BottomSheetBehavior.from((FrameLayout) card.findViewById(R.id.design_bottom_sheet));
      behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
      // With a peek height of 0, a collapsed sheet leaves nothing visible.
      behavior.setPeekHeight(0);
      behavior.setBottomSheetCallback(new BottomSheetStateCallback(activity, behavior, card));
      activity.detailDialog = card;
      List list = activity.cards;
      card.titleTxt.setText(((TranslationItem) list.get(position)).getCardTipe());
      card.tglTxt.setText(((TranslationItem) list.get(position)).getDateTime());
      // The swipe hint shows only when there is more than one card; with a single card it is
      // hidden.
      card.swipeLayout.setVisibility(list.size() > 1 ? View.VISIBLE : View.GONE);
      LinearLayoutManager manager = new LinearLayoutManager(card.getContext(), LinearLayoutManager.HORIZONTAL, false);
      // This scroll is requested before the adapter is attached, so it is applied at the first
      // layout and the pager opens on the tapped card.
      manager.scrollToPositionWithOffset(position, 0);
      card.recyclerView.setLayoutManager(manager);
      RiwayatPagerAdapter pagerAdapter = new RiwayatPagerAdapter<>(list);
      RiwayatBindView bindView = new RiwayatBindView();
      bindView.listener = new DetailSlideCallback(card);
      pagerAdapter.binder = bindView;
      // The adapter, the binder and PageScrollListener all share the same list object as
      // activity.cards, so page positions match row positions.
      bindView.items = pagerAdapter.items;
      card.presenter = pagerAdapter;
      card.recyclerView.setAdapter(pagerAdapter);
      card.recyclerView.addOnScrollListener(new PageScrollListener(card, manager, list));
      new PagerSnapHelper().attachToRecyclerView(card.recyclerView);
      DialogDetailRiwayatCard shownCard = activity.detailDialog;
      // This is assigned after the pager is built. DetailSlideCallback reads the field at click
      // time, so the late assignment still reaches it.
      shownCard.cardRepository = new HistoryOpenListener(activity);
      shownCard.show();
    }
  }
}
