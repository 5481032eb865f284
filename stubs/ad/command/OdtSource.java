// Stand-in for AdColony's on-device-data source.
package ad.command;

public interface OdtSource {
    AdMessageData getData();
}
