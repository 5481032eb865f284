// Stand-in for the AdColony adapter's signal collection task.
package tasks;

public class SignalTask {
    public Object request;
}
