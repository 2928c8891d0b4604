/*
 * Base for a Binder service stub. It registers itself under a descriptor and routes incoming
 * transactions to dispatchRequest, which subclasses override; the base version handles nothing.
 */
package unnamed;

public class InterfaceStub extends android.os.Binder implements android.os.IInterface {
  private static ProxyImpl proxyInstance;

  protected InterfaceStub(String descriptor) {
    this.attachInterface(this, descriptor);
  }

  @Override
  public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags)
      throws android.os.RemoteException {
    boolean result = false;
    // Codes up to 0xffffff are application calls and must carry the matching interface token, or
    // enforceInterface throws. Higher codes go to Binder's own handling first.
    if (code <= 0xffffff) {
      data.enforceInterface(this.getInterfaceDescriptor());
    } else {
      result = super.onTransact(code, data, reply, flags);
    }

    return result || dispatchRequest(code, data, reply);
  }

  protected boolean dispatchRequest(int code, android.os.Parcel data, android.os.Parcel reply)
      throws android.os.RemoteException {
    return false;
  }

  @Override
  public android.os.IBinder asBinder() {
    return this;
  }
}
