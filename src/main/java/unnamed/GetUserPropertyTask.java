package unnamed;

public final class GetUserPropertyTask extends MeasurementClient.ServiceTask {
  private final MeasurementClient owner;

  private final String name;

  public GetUserPropertyTask(MeasurementClient owner, String name) {
    owner.super();
    this.owner = owner;
    this.name = name;
  }

  @Override
  final void execute() throws android.os.RemoteException {
    // Like the activity lifecycle tasks, this one passes elapsedTimestamp rather than timestamp.
    owner.service.getUserProperty(name, elapsedTimestamp);
  }
}
