// Stand-in for ReactNativePjSip's SipAccountData: the credentials and server of one SIP account.
package com.carusto.ReactNativePjSip;

import org.json.JSONException;
import org.json.JSONObject;

public class SipAccountData {

    private String username;
    private String password;
    private String realm;
    private String host;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getRealm() {
        return realm;
    }

    public void setRealm(String realm) {
        this.realm = realm;
    }

    public String getHost() {
        return host;
    }

    public void setHost(String host) {
        this.host = host;
    }

    /** The account's id, e.g. "sip:alice@example.org". */
    public String getIdUri() {
        return "sip:" + username + "@" + realm;
    }

    JSONObject toJson() throws JSONException {
        return new JSONObject().put("uri", getIdUri()).put("username", username).put("realm", realm).put("host", host);
    }
}
