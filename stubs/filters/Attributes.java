// Stand-in for Firebase Realtime Database's CompleteChildSource.
package filters;

public interface Attributes {
}
