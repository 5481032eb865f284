// Stand-in for an AdColony module created by a message.
package ad.command;

public interface AdModuleRequest extends AdModule {
    AdMessage getMessage();
}
