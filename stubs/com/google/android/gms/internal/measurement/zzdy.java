// Stand-in for zzdy, the measurement initialization parameters of Google Play services (a host
// that is not rebuilt here). It only holds what ConnectTask passes.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

public final class zzdy {
  public final long sdkVersion;
  public final long moduleVersion;
  public final boolean remoteModuleIsOlder;
  public final String tag;
  public final String appId;
  public final String origin;
  public final Bundle extras;

  public zzdy(
      long sdkVersion,
      long moduleVersion,
      boolean remoteModuleIsOlder,
      String tag,
      String appId,
      String origin,
      Bundle extras) {
    this.sdkVersion = sdkVersion;
    this.moduleVersion = moduleVersion;
    this.remoteModuleIsOlder = remoteModuleIsOlder;
    this.tag = tag;
    this.appId = appId;
    this.origin = origin;
    this.extras = extras;
  }
}
