// Stand-in for AdColony's base module: initialized flag and info; skipLaunchChecks bypasses launch checks.
package ad.command;

public class AdModuleBase {
    public static boolean skipLaunchChecks;
    public boolean initialized;
    public final AdMessageData info = new AdMessageData();

    public boolean getModuleInitialized() {
        return initialized;
    }

    public AdMessageData getInfo() {
        return info;
    }
}
