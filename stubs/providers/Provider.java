// Stand-in for the User Messaging Platform's provider marker.
package providers;

public interface Provider {
}
