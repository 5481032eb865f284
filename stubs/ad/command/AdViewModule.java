// Stand-in for an AdColony ad view module.
package ad.command;

public interface AdViewModule extends AdView {
    boolean getModuleInitialized();

    AdMessageData getInfo();
}
