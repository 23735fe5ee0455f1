// Told the outcome of scheduling an event: null on success, else the failure.
package callbacks;

public interface ScheduleCallback {
    void onSchedule(Exception error);
}
