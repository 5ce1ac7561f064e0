// Stand-in for Mobile Ads' background executor (stubs/): b runs a task at once.
package e.e.b.a.g.a;

import java.util.concurrent.Executor;

public class kf0 {
  public static final Executor b = new Executor() {
    @Override
    public void execute(Runnable command) {
      command.run();
    }
  };
}
