// Stand-in for the follow-up run after Volley delivers a response.
package common;

public interface Response extends Runnable {
}
