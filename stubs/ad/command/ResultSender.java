// Stand-in for AdColony's result callback.
package ad.command;

public interface ResultSender {
    void sendResult(Object result);
}
