/*
 * Picks an accessibility node provider by platform level when constructed and keeps it in one
 * public field. The provider classes report no virtual nodes, perform no actions and find no
 * focus. A second constructor stores a provider object it is given instead.
 */
package unnamed;

import android.os.Build;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;

public final class AccessibilityHelper {
  public final Object provider;

  static class ProviderCompat extends AccessibilityNodeProvider {
    final AccessibilityHelper owner;

    ProviderCompat(AccessibilityHelper owner) {
      this.owner = owner;
    }

    @Override
    public AccessibilityNodeInfo createAccessibilityNodeInfo(int virtualViewId) {
      return null;
    }

    @Override
    public boolean performAction(int virtualViewId, int action, android.os.Bundle arguments) {
      return false;
    }

    @Override
    public java.util.List<AccessibilityNodeInfo> findAccessibilityNodeInfosByText(
        String text, int virtualViewId) {
      return null;
    }
  }

  static final class Api19Provider extends ProviderCompat {
    Api19Provider(AccessibilityHelper owner) {
      super(owner);
    }

    @Override
    public final AccessibilityNodeInfo findFocus(int focus) {
      return null;
    }
  }

  public AccessibilityHelper() {
    // On API 19 (KITKAT) and up the provider also overrides findFocus. On 16 to 18 the base
    // provider is used, and below 16 the field is left null.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
      provider = new Api19Provider(this);
    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
      provider = new ProviderCompat(this);
    } else {
      provider = null;
    }
  }

  public AccessibilityHelper(Object provider) {
    this.provider = provider;
  }
}
