/*
 * Sends a consent bundle with the inherited timestamp to the service's setConsent call. No
 * callback is involved.
 */
package unnamed;

public final class SetConsentTask extends MeasurementClient.ServiceTask {
  private final MeasurementClient owner;
  private final android.os.Bundle bundle;

  public SetConsentTask(MeasurementClient owner, android.os.Bundle bundle) {
    owner.super();
    this.owner = owner;
    this.bundle = bundle;
  }

  @Override
  final void execute() throws android.os.RemoteException {
    owner.service.setConsent(bundle, timestamp);
  }
}
