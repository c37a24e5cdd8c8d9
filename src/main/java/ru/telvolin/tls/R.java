package ru.telvolin.tls;

public final class R {

  private R() {

  }
}
