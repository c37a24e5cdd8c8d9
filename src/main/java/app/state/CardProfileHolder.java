/*
 * Holds the current CardProfile as shared state and exposes its id through ProfileKey by
 * delegating to that profile.
 */
package app.state;

import com.zenravel.libesmartvirtualcard.external.CardProfile;

import db.ProfileKey;

public class CardProfileHolder extends StateHolder implements ProfileKey {      
    private CardProfile profile;
    
    public CardProfileHolder() {
        super();
        this.profile = new CardProfile();
    }
    
    @Override
    public void reset() {
        super.reset();
        this.profile = new CardProfile();
    }

    public CardProfile getProfile() {
        return this.profile;
    }

    @Override
    public Integer getId() {
        return this.profile.getId();
    }

    @Override
    public void setId(Integer id) {
        this.profile.setId(id);
    }


}
