package ru.telvolin.vdome.resident.marketplace.repository;

public final class R {
  private R() { }

  public static final class id {
    public static final int view_tree_lifecycle_owner = 0x7f0a0a07;

    public static final int view_tree_view_model_store_owner = 0x7f0a0a0a;

    private id() { }
  }
}
