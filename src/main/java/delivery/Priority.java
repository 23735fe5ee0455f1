// How urgently events of a destination are to be uploaded; HIGHEST asks for an upload right away.
package delivery;

public enum Priority {
    DEFAULT,
    VERY_LOW,
    HIGHEST
}
