// A handle on an open session; release closes the session once, later calls do nothing.
package session;

public final class SessionHandle {
    private final AutoCloseable session;
    private boolean released;

    public SessionHandle(AutoCloseable session) {
        this.session = session;
    }

    public synchronized void release() {
        if (released) {
            return;
        }
        released = true;
        try {
            session.close();
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new IllegalStateException("Could not release the session", e);
        }
    }
}
