package com.zenravel.libesmartvirtualcard.external;

/**
 * How the card is presented: BLE hands-free or touch-to-card advertising. mode is the code
 * stored in the database (CardSerializer).
 */
public enum CardMode {
    UNDETERMINED(0),
    HANDS_FREE(1),
    TOUCH_AS_CARD(2);

    public final int mode;

    CardMode(int mode) {
        this.mode = mode;
    }
}
