/*
 * Receives the adapter position of a list row when it is clicked.
 */
package app.ui.callback;

public interface OnItemClickListener {

    void onItemClick(int position);
}
