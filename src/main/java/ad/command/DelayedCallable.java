/*
 * Waits on one of a session's two delay gates and then returns that gate's data. Kind 0 selects
 * the first gate and any other kind selects the second. AdActionRunnable queues one of these for
 * each gate that is not ready.
 */
package ad.command;

import java.util.concurrent.Callable;

public final class DelayedCallable implements Callable {
   public final int kind;
   public final AdSessionTasks session;
   public final long delayMillis;

   public DelayedCallable(AdSessionTasks session, long delayMillis, int kind) {
      this.kind = kind;
      this.session = session;
      this.delayMillis = delayMillis;
   }

   @Override
   public Object call() {
      // Both cases run the same task, because runTask checks kind again.
      switch(this.kind) {
         case 0:
         default:
            return this.runTask();
         case 1:
            return this.runTask();
      }
   }

   public AdMessageData runTask() {
      int kind = this.kind;
      long delayMillis = this.delayMillis;
      AdSessionTasks session = this.session;
      switch(kind) {
         case 0:
            DelayGate firstGate = session.firstGate;
            if (!firstGate.ready) {
               // A zero or negative delay skips the wait and reads the data even though the gate
               // is not ready; a ready gate also skips the wait.
               if (delayMillis <= 0L) {
                  return session.getFirstData();
               }

               // The gate's delay runs with the given time before the data is read below.
               firstGate.delay(delayMillis);
            }

            return session.getFirstData();
         default:
            DelayGate secondGate = session.secondGate;
            if (!secondGate.ready) {
               if (delayMillis <= 0L) {
                  return session.getSecondData();
               }

               secondGate.delay(delayMillis);
            }

            return session.getSecondData();
      }
   }
}
