// Stand-in for AdColony's container registry handler.
package ad.command;

public class RegistryAction {
    public registry.ContainerRegistry registry;
}
