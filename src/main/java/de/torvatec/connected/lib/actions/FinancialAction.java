/*
 * Closes a set of financial-screen actions under one base type: nine parameterless singletons plus
 * one case that carries a URL string. The private base constructor limits subclasses to those
 * nested here, so code receiving a FinancialAction can treat the nested types as the full list of
 * cases. The singletons rely on identity, while the URL case compares by value.
 */
package de.torvatec.connected.lib.actions;

import kotlin.jvm.internal.Intrinsics;

public abstract class FinancialAction {

  private FinancialAction() {
  }

  public static final class FinancialInfoAction extends FinancialAction {
    /**
     * Created once when this nested class is initialised; no second instance can exist because the
     * constructor is private.
     */
    public static final FinancialAction.FinancialInfoAction INSTANCE =
        new FinancialAction.FinancialInfoAction();

    private FinancialInfoAction() {
    }
  }

  public static final class FinancialHelpAction extends FinancialAction {
    public static final FinancialHelpAction INSTANCE = new FinancialAction.FinancialHelpAction();

    private FinancialHelpAction() {
    }
  }

  public static final class FinancialShareAction extends FinancialAction {
    public static final FinancialShareAction INSTANCE = new FinancialAction.FinancialShareAction();

    private FinancialShareAction() {
    }
  }

  public static final class FinancialResetAction extends FinancialAction {
    public static final FinancialResetAction INSTANCE = new FinancialAction.FinancialResetAction();

    private FinancialResetAction() {
    }
  }

  public static final class FinancialSaveAction extends FinancialAction {
    public static final FinancialSaveAction INSTANCE = new FinancialAction.FinancialSaveAction();

    private FinancialSaveAction() {
    }
  }

  public static final class FinancialRefreshAction extends FinancialAction {
    public static final FinancialRefreshAction INSTANCE =
        new FinancialAction.FinancialRefreshAction();

    private FinancialRefreshAction() {
    }
  }

  public static final class FinancialDismissAction extends FinancialAction {
    public static final FinancialDismissAction INSTANCE =
        new FinancialAction.FinancialDismissAction();

    private FinancialDismissAction() {
    }
  }

  public static final class FinancialCloseAction extends FinancialAction {
    public static final FinancialCloseAction INSTANCE =
        new FinancialAction.FinancialCloseAction();

    private FinancialCloseAction() {
    }
  }

  public static final class FinancialOpenAction extends FinancialAction {
    public static final FinancialOpenAction INSTANCE = new FinancialAction.FinancialOpenAction();

    private FinancialOpenAction() {
    }
  }

  public static final class FinancialServicesUrl extends FinancialAction {
    /**
     * May be null, since the constructor does not check it; equals and hashCode both handle null.
     */
    private final String url;

    public FinancialServicesUrl(String url) {
      this.url = url;
    }

    public final String getUrl() {
      return url;
    }

    @Override
    public boolean equals(Object other) {
      if (this == other)
        return true;
      else if (!(other instanceof FinancialServicesUrl))
        return false;
      return Intrinsics.areEqual((Object) this.url, (Object) ((FinancialServicesUrl) other).url);
    }

    @Override
    public int hashCode() {
      final String url2 = this.url;
      // A null URL hashes to 0, which matches equals treating two null URLs as equal.
      return url2 != null ? url2.hashCode() : 0;
    }

    @Override
    public String toString() {
      // The label printed is FINANCIAL_SERVICES rather than the class name, so logs show
      // FINANCIAL_SERVICES(url=...) for this case.
      return "FINANCIAL_SERVICES(url=" + url + ")";
    }
  }
}
