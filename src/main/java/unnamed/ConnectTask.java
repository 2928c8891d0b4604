/*
 * Connects the owning MeasurementClient to its service, then makes one initialize call. That call
 * carries a configuration built from the app id, origin, tag, extras and the larger of two version
 * numbers.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzdy;

import java.util.HashMap;

final class ConnectTask extends MeasurementClient.ServiceTask {
  private final MeasurementClient owner;
  private final android.content.Context context;
  private final String appId;
  private final String origin;
  private final android.os.Bundle extras;

    ConnectTask(
      MeasurementClient owner,
      android.content.Context context,
      String appId,
      String origin,
      android.os.Bundle extras) {
    owner.super();
    this.owner = owner;
    this.context = context;
    this.appId = appId;
    this.origin = origin;
    this.extras = extras;
  }

  @Override
  public final void execute() {
    try {
      // The cache is replaced before connecting, so earlier entries are gone even when the
      // connection then fails.
      owner.cache = new HashMap<>();
      owner.service = owner.connect(context);
      if (owner.service == null) {
        android.util.Log.w(owner.tag, "Failed to connect to measurement client.");
        return;
      }
      String originToUse = null;
      String appIdToUse = null;
      String tagToUse = null;
      // Origin, app id and tag are only passed on when the pair is valid.
      if (MeasurementClient.isValidOrigin(appId, origin)) {
        originToUse = origin;
        appIdToUse = appId;
        tagToUse = owner.tag;
      } else {
        originToUse = null;
        appIdToUse = null;
        tagToUse = null;
      }
      int localVersion = MeasurementClient.getLocalVersion(context);
      int remoteVersion = MeasurementClient.getRemoteVersion(context);

      // The version sent is the larger of the two, and the flag is true only when the remote one
      // is lower. Local 12 and remote 10 give 12 and true, while local 10 and remote 12 give 12
      // and false; equal values give false.
      zzdy configuration =
          new zzdy(
              13001L,
              Math.max(localVersion, remoteVersion),
              remoteVersion < localVersion,
              tagToUse,
              appIdToUse,
              originToUse,
              extras);
      owner.service.initialize(Wrapper.wrap(context), configuration, timestamp);
    } catch (android.os.RemoteException e) {
      owner.handleException(e, true, false);
    }
  }
}
