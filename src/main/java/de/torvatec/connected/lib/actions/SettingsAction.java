/*
 * Lists settings and legal-screen actions as sixteen stateless singletons under a base class with
 * a private constructor, so no subclass can exist outside this file. None of them carries data or
 * overrides equals, so each type has exactly one instance. Receivers can tell cases apart by
 * identity or by instanceof alone.
 */
package de.torvatec.connected.lib.actions;

public abstract class SettingsAction {

  /**
   * Private; nested classes may still call it, which is how the sixteen subclasses below are
   * built.
   */
  private SettingsAction() {
  }

  /**
   * The first six names parallel the six LegalScreen constants, though in a different order; this
   * class itself makes no link between them.
   */
  public static final class PrivacyAndTermsAction extends SettingsAction {
    public static final PrivacyAndTermsAction INSTANCE = new PrivacyAndTermsAction();

    private PrivacyAndTermsAction() {
    }
  }

  public static final class LicenseInformationAction extends SettingsAction {
    public static final LicenseInformationAction INSTANCE = new LicenseInformationAction();

    private LicenseInformationAction() {
    }
  }

  public static final class ImprintAction extends SettingsAction {
    public static final ImprintAction INSTANCE = new ImprintAction();

    private ImprintAction() {
    }
  }

  public static final class LearnedDestinationsAction extends SettingsAction {
    public static final LearnedDestinationsAction INSTANCE = new LearnedDestinationsAction();

    private LearnedDestinationsAction() {
    }
  }

  public static final class DeleteAllPersonalDataAction extends SettingsAction {
    public static final DeleteAllPersonalDataAction INSTANCE = new DeleteAllPersonalDataAction();

    private DeleteAllPersonalDataAction() {
    }
  }

  public static final class ConfirmAnalyticsUsageAction extends SettingsAction {
    public static final ConfirmAnalyticsUsageAction INSTANCE = new ConfirmAnalyticsUsageAction();

    private ConfirmAnalyticsUsageAction() {
    }
  }

  /**
   * The nine Legal-prefixed actions from here on are each a separate singleton class, so adding
   * another means a new nested class, not a new constant.
   */
  public static final class LegalBackAction extends SettingsAction {
    public static final LegalBackAction INSTANCE = new LegalBackAction();

    private LegalBackAction() {
    }
  }

  public static final class LegalRefreshAction extends SettingsAction {
    public static final LegalRefreshAction INSTANCE = new LegalRefreshAction();

    private LegalRefreshAction() {
    }
  }

  public static final class LegalOpenAction extends SettingsAction {
    public static final LegalOpenAction INSTANCE = new LegalOpenAction();

    private LegalOpenAction() {
    }
  }

  public static final class LegalDismissAction extends SettingsAction {
    public static final LegalDismissAction INSTANCE = new LegalDismissAction();

    private LegalDismissAction() {
    }
  }

  public static final class LegalResetAction extends SettingsAction {
    public static final LegalResetAction INSTANCE = new LegalResetAction();

    private LegalResetAction() {
    }
  }

  public static final class LegalSaveAction extends SettingsAction {
    public static final LegalSaveAction INSTANCE = new LegalSaveAction();

    private LegalSaveAction() {
    }
  }

  public static final class LegalShareAction extends SettingsAction {
    public static final LegalShareAction INSTANCE = new LegalShareAction();

    private LegalShareAction() {
    }
  }

  public static final class LegalHelpAction extends SettingsAction {
    public static final LegalHelpAction INSTANCE = new LegalHelpAction();

    private LegalHelpAction() {
    }
  }

  public static final class LegalCloseAction extends SettingsAction {
    public static final LegalCloseAction INSTANCE = new LegalCloseAction();

    private LegalCloseAction() {
    }
  }

  /**
   * Set apart from the Legal group only by its name; like the rest, its single INSTANCE is built
   * when this nested class is first initialised.
   */
  public static final class FinishLoginAction extends SettingsAction {
    public static final FinishLoginAction INSTANCE = new FinishLoginAction();

    private FinishLoginAction() {
    }
  }
}
