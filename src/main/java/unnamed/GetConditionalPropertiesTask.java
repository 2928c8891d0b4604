/*
 * Requests the conditional properties from the owner's service, with the answer delivered to the
 * callback. The onFailure override hands the callback null, so a failed request still produces a
 * result.
 */
package unnamed;

public final class GetConditionalPropertiesTask extends MeasurementClient.ServiceTask {
  private final MeasurementClient owner;
  private final MeasurementClient.ResultCallback callback;

  public GetConditionalPropertiesTask(
      MeasurementClient owner, MeasurementClient.ResultCallback callback) {
    owner.super();
    this.owner = owner;
    this.callback = callback;
  }

  @Override
  final void execute() throws android.os.RemoteException {
    owner.service.getConditionalProperties(callback);
  }

  @Override
  protected final void onFailure() {
    callback.onResult(null);
  }
}
