package common;

/** Computes a result; exceptions it throws fail the waiting task. */
public interface ResultProvider {
    Object get() throws Exception;
}
