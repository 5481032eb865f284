// Stand-in for AdColony's container message handlers (kind 0-7: video, web, text, image view create/destroy);
// the web view ones run EventRunnable 5 and 6 on the main thread.
package ad.command;

public class ContainerAction implements MessageHandler {
    public final AdContainer container;
    public final int kind;

    public ContainerAction(AdContainer container, int kind) {
        this.container = container;
        this.kind = kind;
    }

    @Override
    public void handle(AdMessage message) {
        if (kind == 2 || kind == 3) AdTasks.runOnMainThread(new EventRunnable(kind + 3, this, message));
    }
}
