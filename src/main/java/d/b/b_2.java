package d.b;

import android.view.View;

public abstract class b_2 implements View.OnClickListener {
    public abstract void a(View v);

    /**
     * The flag is static, so one accepted click blocks every b_2 listener until a.n runs.
     */
    public static boolean n = true;

    @Override
    public final void onClick(View v) {
        // Ignore further clicks until the posted runnable enables them again
        if (n) {
            n = false;
            v.post(a.n);
            a(v);
        }
    }
}
