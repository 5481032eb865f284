// Stand-in for AdColony's custom message listener.
package ad.command;

public interface EventListener {
    void onEvent(ListenerEvent event);
}
