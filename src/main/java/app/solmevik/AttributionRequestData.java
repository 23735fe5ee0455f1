package app.solmevik;

/** The request MeasurementClient's attribution call takes; it reads nothing from it. */
public final class AttributionRequestData {
}
