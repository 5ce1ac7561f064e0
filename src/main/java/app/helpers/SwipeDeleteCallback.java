/*
 * Gives RecyclerView rows a swipe-left gesture that reveals painted delete buttons and deletes the
 * card that is tapped. During a swipe, onChildDraw builds each row's buttons once through
 * initButtons, caches them by position, scales the slide to the buttons' total width and paints
 * them. onSwiped then keeps that row open by recording swipedPosition and its buttons. The list's
 * touch listener passes touches inside the open row to a GestureDetector, whose tap handler
 * removes the card from Realm, the activity's list and the adapter. Touches elsewhere queue the
 * row in pendingRemovals, and removePending asks the adapter to rebind the queued rows.
 */
package app.helpers;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.work.app.App;
import com.work.cardinfo.R;
import com.work.cardinfo.feature.InfoCardActivity;

import app.cardinfo.callback.DeleteSwipeHelper;
import app.db.realm.DeleteByIdTransaction;
import app.db.realm.RealmHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Queue;

public abstract class SwipeDeleteCallback extends ItemTouchHelper.SimpleCallback {
    /**
     * Read once when the class loads, so App.appContext must already be set by then.
     */
    public static int buttonWidth = (int) App.appContext.getResources().getDimension(R.dimen._80sdp);
    public RecyclerView recyclerView;
    public List<SwipeButton> buttons;
    public GestureDetector gestureDetector;
    /**
     * -1 means no row is open; a negative adapter position seen while drawing is stored here as
     * well.
     */
    public int swipedPosition = -1;
    public float swipeThreshold = 0.5f;
    /**
     * Buttons built per adapter position while drawing, so initButtons runs once per row until
     * onSwiped clears the map.
     */
    public Map<Integer, List<SwipeButton>> buttonsCache;
    public Queue<Integer> pendingRemovals;

    public View.OnTouchListener touchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View view, MotionEvent event) {
            // With no open row, returning false lets the RecyclerView handle the touch normally.
            if (swipedPosition < 0) return false;
            Point point = new Point((int) event.getRawX(), (int) event.getRawY());
            final RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForAdapterPosition(swipedPosition);
            if (viewHolder != null) {
                View swipedItem = viewHolder.itemView;
                Rect rect = new Rect();
                swipedItem.getGlobalVisibleRect(rect);
                if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_UP
                        || event.getAction() == MotionEvent.ACTION_MOVE) {
                    // Only the vertical band of the open row is tested, using raw screen
                    // coordinates against the row's global rectangle; a touch above or below it
                    // queues the row to close.
                    if (rect.top < point.y && rect.bottom > point.y) {
                        gestureDetector.onTouchEvent(event);
                    } else {
                        pendingRemovals.add(swipedPosition);
                        swipedPosition = -1;
                        removePending();
                    }
                }
            }
            // Always returns false, so scrolling and other list touch handling still run after
            // this check.
            return false;
        }
    };

    /**
     * Subclasses add the buttons for a row to the list given; the list is then cached for that
     * position.
     */
    public abstract void initButtons(RecyclerView.ViewHolder viewHolder, List<SwipeButton> buttons);

    public GestureDetector.SimpleOnGestureListener gestureListener = new GestureDetector.SimpleOnGestureListener() {
        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            for (SwipeButton button : buttons) {
                // Bounds were recorded by drawButtons in the list's coordinates, which match the
                // tap's local x and y.
                if (button.bounds != null && button.bounds.contains(e.getX(), e.getY())) {
                    InfoCardActivity activity =
                            ((DeleteSwipeHelper.DeleteClickListener) button.owner).outer.activity;
                    RealmHelper repository = activity.cardRepository;
                    // The button's stored position indexes the activity's card list, so the card
                    // id is read before the list entry is removed.
                    int id = activity.cards.get(button.position).getId();
                    repository.realm.h(new DeleteByIdTransaction(repository, id));
                    activity.cards.remove(button.position);
                    activity.adapter.notifyItemRangeRemoved(button.position, 1);
                    // Rebinding from the removed position onward updates the rows that shifted up
                    // by one.
                    activity.adapter.notifyItemRangeChanged(button.position, activity.cards.size());
                    if (activity.cards.isEmpty()) {
                        activity.emptyLayout.setVisibility(
                                activity.cards.isEmpty() ? View.VISIBLE : View.GONE);
                        activity.invalidateOptionsMenu();
                    }
                    break;
                }
            }
            // Returning true consumes every confirmed single tap, whether or not it hit a button.
            return true;
        }
    };

    public SwipeDeleteCallback(Context context, RecyclerView recyclerView) {
        // no drag directions, swipe to the left only
        super(0, 4);
        this.recyclerView = recyclerView;
        this.buttons = new ArrayList<>();
        this.gestureDetector = new GestureDetector(context, gestureListener);
        // This replaces any touch listener already set on the list.
        this.recyclerView.setOnTouchListener(touchListener);
        this.buttonsCache = new HashMap<>();
        // Adding a position that is already queued does nothing, so each row is notified only once
        // per drain; for example, adding 3 twice leaves one entry.
        this.pendingRemovals = new LinkedList<Integer>() {
            @Override
            public boolean add(Integer object) {
                return contains(object) ? false : super.add(object);
            }
        };

        // attach the item touch helper to the list
        ItemTouchHelper touchHelper = new ItemTouchHelper(this);
        touchHelper.attachToRecyclerView(this.recyclerView);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        // Returning false rejects every drag move, so rows cannot be reordered.
        return false;
    }

    /**
     * The swiped row stays open on its buttons: they become the ones a tap is matched against,
     * and a row opened before is queued to close.
     */
    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        int position = viewHolder.getAdapterPosition();
        // The row opened before is queued to close; if it was -1, removePending skips it.
        if (swipedPosition != position) {
            pendingRemovals.add(swipedPosition);
        }
        swipedPosition = position;
        // Without cached buttons for this row the list is empty, so later taps on it match
        // nothing.
        buttons = buttonsCache.containsKey(position) ? buttonsCache.get(position) : new ArrayList<SwipeButton>();
        // Clearing the cache makes the next draw of any row build new buttons through initButtons.
        buttonsCache.clear();
        removePending();
    }

    /**
     * Lays buttons right to left across the revealed strip, each -dX / count wide; with dX = -160
     * and two buttons, the first spans right-80 to right and the second right-160 to right-80.
     */
    public final void drawButtons(Canvas c, View itemView, List<SwipeButton> buttons, int position, float dX) {
        float right = itemView.getRight();
        float buttonWidth = (-1) * dX / buttons.size();
        for (SwipeButton button : buttons) {
            float left = right - buttonWidth;
            RectF btnRect = new RectF(left, itemView.getTop(), right, itemView.getBottom());

            Paint paint = new Paint();
            paint.setColor(button.color);
            c.drawRect(btnRect, paint);

            // Center the delete icon in the button
            Rect rect = new Rect();

            float cHeight = btnRect.height();
            float cWidth = btnRect.width();

            float x = cWidth / 2f - rect.width() / 2f - rect.left;
            float y = cHeight / 2f + rect.height() / 2f - rect.bottom;

            Bitmap deleteIcon = BitmapFactory.decodeResource(App.appContext.getResources(), R.drawable.ic_delete);
            c.drawBitmap(deleteIcon, btnRect.left + x - deleteIcon.getWidth()/2, btnRect.top + y - deleteIcon.getHeight()/2, paint);

            // Stored so the tap handler can match the touch and find the card index.
            button.bounds = btnRect;
            button.position = position;
            right = left;
        }
    }

    /**
     * Maps START and END bits to LEFT and RIGHT. The second argument is the layout direction
     * ItemTouchHelper passes, with 0 meaning left-to-right. Then START 0x10 >> 2 gives 0x04
     * (LEFT). Otherwise START becomes 0x10 >> 1 = 0x08 (RIGHT) and END becomes (0x20 >> 1) >> 2 =
     * 0x04 (LEFT).
     */
    @Override
    public int convertToAbsoluteDirection(int dragFlags, int swipeFlags) {
        // start/end direction bits of all three action states
        int relativeFlags = dragFlags & 0x303030;
        if (relativeFlags != 0) {
            int flags = dragFlags & ~relativeFlags;
            if (swipeFlags == 0) {
                flags |= relativeFlags >> 2;
            } else {
                flags |= (relativeFlags >> 1) & ~0x303030;
                flags |= ((relativeFlags >> 1) & 0x303030) >> 2;
            }
            return flags;
        }
        return dragFlags;
    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView,
            RecyclerView.ViewHolder viewHolder, float dX, float dY,
            int actionState, boolean isCurrentlyActive) {
        int position = viewHolder.getAdapterPosition();
        View itemView = viewHolder.itemView;

        // A row with no adapter position, such as one being removed, is not drawn or translated
        // this frame.
        if (position < 0) {
            swipedPosition = position;
            return;
        }

        // Action state 1 is ItemTouchHelper's swipe state, and a negative dX means a leftward
        // swipe.
        if (actionState == 1 && dX < 0) {
            List<SwipeButton> buffer = new ArrayList<SwipeButton>();

            if (!buttonsCache.containsKey(position)) {
                initButtons(viewHolder, buffer);
                buttonsCache.put(position, buffer);
            } else {
                buffer = buttonsCache.get(position);
            }

            // Scales the finger travel so that a swipe across the full width slides the row by the
            // buttons' total width; width 1000, dX -500, one button 160 wide gives dX = -500 * 1 *
            // 160 / 1000 = -80.
            dX = dX * buffer.size() * buttonWidth / itemView.getWidth();
            drawButtons(c, itemView, buffer, position, dX);
        }

        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
    }

    @Override
    public void onChildDrawOver(Canvas c, RecyclerView recyclerView,
                  RecyclerView.ViewHolder viewHolder, float dX, float dY,
                  int actionState, boolean isCurrentlyActive) {
        // Same scaling and drawing as onChildDraw.
        int position = viewHolder.getAdapterPosition();
        View itemView = viewHolder.itemView;

        if (position < 0) {
            swipedPosition = position;
            return;
        }

        if (actionState == 1 && dX < 0) {
            List<SwipeButton> buffer = new ArrayList<SwipeButton>();

            if (!buttonsCache.containsKey(position)) {
                initButtons(viewHolder, buffer);
                buttonsCache.put(position, buffer);
            } else {
                buffer = buttonsCache.get(position);
            }

            dX = dX * buffer.size() * buttonWidth / itemView.getWidth();
            drawButtons(c, itemView, buffer, position, dX);
        }

        // The scaled dX goes to the base class onChildDraw here as well, not to onChildDrawOver.
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
    }

    /**
     * Drains the queue and asks the adapter to rebind each queued row; -1 entries are dropped
     * without a notification.
     */
    public final synchronized void removePending() {
        while (!pendingRemovals.isEmpty()) {
            int pos = pendingRemovals.poll();
            if (pos > -1) {
                recyclerView.getAdapter().notifyItemRangeChanged(pos, 1);
            }
        }
    }

    public static class SwipeButton {
        /**
         * Set by drawButtons; the adapter position of the row this button was last drawn on.
         */
        public int position;
        public RectF bounds;
        public int color;
        public Owner owner;

        public SwipeButton(String title, int drawable, int color, Owner owner) {
            this.color = color;
            this.owner = owner;
        }
    }

    /**
     * The tap handler casts owners to DeleteSwipeHelper.DeleteClickListener, so any other type
     * fails there.
     */
    public interface Owner {
        void onDeleted(int pos);
    }
}
