// Stand-in for AdColony's ready gate: delay(ms) waits until ready or the time is up; update(true) opens it.
package ad.command;

public class DelayGate {
    public volatile boolean ready;

    public synchronized void delay(long millis) {
        long end = System.currentTimeMillis() + millis;
        long left;
        try {
            while (!ready && (left = end - System.currentTimeMillis()) > 0) wait(left);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    public synchronized void update(boolean ready) {
        this.ready = ready;
        notifyAll();
    }
}
