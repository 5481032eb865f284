// Stand-in for the User Messaging Platform's provided object: the client it serves and its kind.
package support;

public final class IntPool {
    public final Object client;
    public final int kind;

    public IntPool(Object client, int kind) {
        this.client = client;
        this.kind = kind;
    }
}
