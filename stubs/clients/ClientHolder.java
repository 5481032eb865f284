// Stand-in for the User Messaging Platform's client holder: the consent client its providers build on.
package clients;

public final class ClientHolder {
    public final Object client;

    public ClientHolder(Object client) {
        this.client = client;
    }
}
