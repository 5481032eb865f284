// Stand-in for AdColony's message listener interface.
package ad.command;

public interface MessageHandler {
    void handle(AdMessage message);
}
