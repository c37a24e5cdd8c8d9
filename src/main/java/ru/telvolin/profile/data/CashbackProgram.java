/*
 * Holds one shared Service constant, created once when the class loads.
 */
package ru.telvolin.profile.data;

public abstract class CashbackProgram {

    public static final Service info = new Service("FRMPMTSCB.1", null, "PE", "FRMPMTSCB.1", "Provider Cashback. Участник программы");
}
