package model;

import java.io.Serializable;

/**
 * State of the card at one reader, stored serialized with its activation (CardSerializer).
 */
public class CardState implements Serializable {
    private static final long serialVersionUID = 1L;
}
