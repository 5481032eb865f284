// Stand-in for an entry queued in an AdColony batch.
package ad.command;

public class PendingEntry {
}
