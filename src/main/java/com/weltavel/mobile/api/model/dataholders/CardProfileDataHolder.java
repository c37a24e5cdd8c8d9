/*
 * Holds one CardProfile for the pool. reset resets the base status and swaps in a new profile, so
 * references taken earlier still point to the old object.
 */
package com.weltavel.mobile.api.model.dataholders;

import com.weltavel.mobile.api.external.CardProfile;

import profiles.CardProfileSource;

public class CardProfileDataHolder extends DataHolder implements CardProfileSource {
    private CardProfile cardProfile = new CardProfile();

    @Override
    public void reset() {
        super.reset();
        cardProfile = new CardProfile();
    }

    public CardProfile getCardProfile() {
        return cardProfile;
    }
}
