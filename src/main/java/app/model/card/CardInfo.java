package app.model.card;

import java.io.Serializable;

/**
 * Card information stored serialized with a profile (CardSerializer).
 */
public class CardInfo implements Serializable {
    private static final long serialVersionUID = 1L;
}
