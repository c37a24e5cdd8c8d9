/*
 * Holds one colour constant, parsed once from an #AARRGGBB string into an int.
 */
package ru.telvolin.support_chat;

import android.graphics.Color;

public abstract class ChatColors {


    public final static int primaryPurple = Color.parseColor("#FF3700B3");
}
