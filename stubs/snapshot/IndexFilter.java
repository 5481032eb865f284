// Stand-in for Firebase Realtime Database's Index: the ordering a filter and its indexed nodes share.
package snapshot;

/**
 * Empty, unlike Firebase's Index, which compares nodes.
 */
public class IndexFilter {
}
