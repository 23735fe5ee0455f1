/*
 * Static helpers over the Android Topics and Measurement APIs: a topics request builder plus two
 * setters that stamp an ads SDK name on it, a source registration with no input event, and a
 * SurfaceView lifecycle setting.
 */
package app.solmevik;

import android.adservices.measurement.DeletionRequest;
import android.adservices.measurement.MeasurementManager;
import android.adservices.topics.GetTopicsRequest;
import android.net.Uri;
import android.os.OutcomeReceiver;
import android.view.SurfaceView;

import java.util.concurrent.Executor;

/**
 * Helper functions for the Android Ads APIs (Topics / Measurement).
 */
public abstract class AdsApiKt {

  public static void warmUpTopics() {
    // No-op.
  }

  public static void warmUpDeletion() {
    // No-op.
  }

  public static GetTopicsRequest.Builder newTopicsRequestBuilder() {
    return new GetTopicsRequest.Builder();
  }

  public static GetTopicsRequest.Builder withAdsSdkName(GetTopicsRequest.Builder builder) {
    // The with-helpers set the name on the given builder and return it, so calls can chain before
    // build().
    return builder.setAdsSdkName("com.google.android.gms.ads");
  }

  public static void newDeletionRequestBuilder() {
    new DeletionRequest.Builder();
  }

  public static void registerMeasurementSource(
      MeasurementManager mgr, Uri uri,
      Executor executor,
      OutcomeReceiver cb) {
    // A null InputEvent registers the source as a view event rather than a click.
    mgr.registerSource(uri, null, executor, cb);
  }

  public static void configureSurfaceView(SurfaceView view) {
    // The lifecycle mode 2 is passed unchanged to the platform.
    view.setSurfaceLifecycle(2);
  }

  /** Sets the Topics SDK name to AppLovin. */
  public static GetTopicsRequest.Builder withAppLovinSdkName(GetTopicsRequest.Builder builder) {
    return builder.setAdsSdkName("AppLovin");
  }
}
