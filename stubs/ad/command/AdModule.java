// Stand-in for an AdColony module.
package ad.command;

public interface AdModule {
    int getModuleId();
}
