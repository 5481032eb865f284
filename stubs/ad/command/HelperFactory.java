// Stand-in for Glide's pool factory (FactoryPools.Factory.create).
package ad.command;

public interface HelperFactory {
    Object createHelper();
}
