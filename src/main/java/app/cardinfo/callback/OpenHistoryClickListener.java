/*
 * Opens CardHistoryActivity for the card currently held by MainActivity, passing activity.cardInfo
 * as the "value" extra. HistoryOpenListener uses the same key.
 */
package app.cardinfo.callback;

import android.content.Intent;
import android.view.View;

import com.work.cardinfo.feature.CardHistoryActivity;
import com.work.cardinfo.feature.MainActivity;

public final class OpenHistoryClickListener implements View.OnClickListener {

  public final MainActivity activity;

  public OpenHistoryClickListener(MainActivity activity) {
    this.activity = activity;
  }

  @Override public final void onClick(final View v) {
    MainActivity activity = this.activity;
    Intent intent = new Intent(activity, CardHistoryActivity.class);
    intent.putExtra("value", activity.cardInfo);
    activity.startActivity(intent);
  }
}
