/*
 * Sends ad message data on behalf of an owning message. Action 0 resends the owner with its own
 * data. Any other action gathers data from the session tasks, merges it, and posts the result as
 * event 15 together with this runnable.
 */
package ad.command;

import java.util.ArrayList;
import java.util.List;

import core.AdCore;
import tasks.TaskQueue;

public final class AdActionRunnable implements Runnable {
   public final int action;
   public final AdMessage owner;

   public AdActionRunnable(AdMessage message, int action) {
      this.action = action;
      this.owner = message;
   }

   @Override
   public void run() {
      switch(this.action) {
         case 0:
            AdMessage message = this.owner;
            message.withData(message.data).send();
            break;
         default:
            AdSessionTasks tasks = AdCore.getSessionManager().getSessionTasks();
            ArrayList queue = new ArrayList();
            queue.add(tasks.getBaseData());
            TaskQueue taskQueue = new TaskQueue(2);
            // A ready gate adds its data at once. A gate that is not ready instead queues a
            // DelayedCallable with a 2000 ms delay for that part, using kind 0 for the first part
            // and kind 1 for the second.
            if (tasks.firstGate.ready) {
               queue.add(tasks.getFirstData());
            } else {
               taskQueue.add(new DelayedCallable(tasks, 2000L, 0));
            }

            if (tasks.secondGate.ready) {
               queue.add(tasks.getSecondData());
            } else {
               taskQueue.add(new DelayedCallable(tasks, 2000L, 1));
            }

            // Drained results are appended after the base part and any ready parts, so the merge
            // sees them last.
            if (!((List)taskQueue.tasks).isEmpty()) {
               queue.addAll(taskQueue.drain());
            }

            AdMessageData data = AdJson.merge((AdMessageData[])queue.toArray(new AdMessageData[0]));
            AdTasks.post(new EventRunnable(15, this, data));
      }
   }
}
