/*
 * A base activity that chooses its theme from the "dark_mode" preference and then applies the app
 * locale. In dark mode it forces AppCompat's night mode and the dark theme. Otherwise it uses the
 * light theme, draws the layout under the status bar, and on API 23 and above makes the bar
 * transparent with dark icons.
 */
package app.pager.base;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import com.work.cardinfo.R;

import app.helpers.Prefs;

import app.util.MiscUtilsKt;

public class ThemedActivity extends AppCompatActivity {
	
	@Override public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (Prefs.getBoolean("dark_mode")) {
		  int mode = AppCompatDelegate.getDefaultNightMode();
      // The mode is set only when it differs, because changing AppCompat's default night mode can
      // recreate running activities.
      if (AppCompatDelegate.getDefaultNightMode() != AppCompatDelegate.MODE_NIGHT_YES) {
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
      }
      setTheme(R.style.AppThemeDark_NoActionBar_Dark);
    } else {
			setTheme(R.style.AppTheme_NoActionBar);
			int sdk = Build.VERSION.SDK_INT;
			// Below API 21 the status bar colour cannot be set, so the translucent-status flag is
			// used instead.
			if (sdk < 21) {
				Window window = getWindow();
				WindowManager.LayoutParams attributes = window.getAttributes();
				attributes.flags = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | attributes.flags;
				window.setAttributes(attributes);
			}
			// Lets the content extend under the status bar while keeping layout insets stable.
			getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
			if (sdk >= 23) {
				int flags = getWindow().getDecorView().getSystemUiVisibility();
				getWindow().setStatusBarColor(Color.TRANSPARENT);
				// Keeps the flags already set and adds light-status-bar (API 23 on; below it the bar
				// keeps the theme's colour) so icons stay readable on the transparent bar.
				getWindow().getDecorView().setSystemUiVisibility(flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

			}
    }
		MiscUtilsKt.setAppLocale(this);
	}
}
