// Stand-in for AdColony's file command handler, holding the file-system queue it reports to.
package ad.command;

public class FileCommand {
    public Object fileSystem;
}
