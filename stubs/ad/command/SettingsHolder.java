// Stand-in for AdColony's log settings: messages above this level are not logged.
package ad.command;

public class SettingsHolder {
    public static int level = 1;
}
