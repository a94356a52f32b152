package ir.mirrajabi.rxcontacts;

public final class R {
  private R() { }

  public static final class id {
    public static final int loader_contact_details = 0x7f0902e9;

    public static final int loader_contact_ids = 0x7f0902ea;

    private id() { }
  }

  public static final class string {
    public static final int app_name = 0x7f110074;

    private string() { }
  }
}
