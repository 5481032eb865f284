// Stand-in for AdColony's current-session type (the manager's currentSession).
package ad.command;

public class AdSessionInfo {
}
