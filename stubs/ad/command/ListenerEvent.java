// Stand-in for AdColony's custom message (type and message text).
package ad.command;

public class ListenerEvent {
    public final String type;
    public final String message;

    public ListenerEvent(String type, String message) {
        this.type = type;
        this.message = message;
    }
}
