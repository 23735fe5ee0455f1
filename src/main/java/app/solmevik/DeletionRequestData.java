package app.solmevik;

/** The request MeasurementClient's deletion call takes; it reads nothing from it. */
public final class DeletionRequestData {
}
