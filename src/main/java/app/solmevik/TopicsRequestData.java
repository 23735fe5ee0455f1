package app.solmevik;

/** The request MeasurementClient's topics call takes; it reads nothing from it. */
public final class TopicsRequestData {
}
