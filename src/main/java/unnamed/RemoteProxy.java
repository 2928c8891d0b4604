/*
 * Client side of a Binder interface. It builds request parcels headed by the descriptor token and
 * sends them synchronously to the remote binder.
 */
package unnamed;

public class RemoteProxy implements android.os.IInterface {

  private final android.os.IBinder remote;
  private final String descriptor;

  protected RemoteProxy(android.os.IBinder remote, String descriptor) {
    this.remote = remote;
    this.descriptor = descriptor;
  }

  @Override
  public android.os.IBinder asBinder() {
    return remote;
  }

  protected final android.os.Parcel obtainRequestParcel() {
    android.os.Parcel data = android.os.Parcel.obtain();
    data.writeInterfaceToken(descriptor);
    return data;
  }

  /**
   * Flags 0 makes the call wait for the reply, and readException rethrows any exception the remote
   * side wrote. Both parcels are recycled in finally, so the caller must not touch data
   * afterwards.
   */
  protected final void transactAndRead(int transactionCode, android.os.Parcel data)
      throws android.os.RemoteException {
    android.os.Parcel response = android.os.Parcel.obtain();
    try {
      remote.transact(transactionCode, data, response, 0);
      response.readException();
    } finally {
      data.recycle();
      response.recycle();
    }
  }
}
