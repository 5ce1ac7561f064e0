/*
 * Public-field holder with no logic; e starts at 0, the rest at null or false.
 */
package e.a.a.a;

import java.util.ArrayList;

public class g_2 {
    public int e = 0;

    public e.e.b.a.g.g.s f;

    public ArrayList g;
    public boolean a;
    public boolean h;

    public String b;
    public String c;

    public String d;

    public g_2() {}
}
