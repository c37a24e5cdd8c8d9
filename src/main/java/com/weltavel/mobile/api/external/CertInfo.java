/*
 * Holds three issuer strings (distinguished name, modulus and public key) marked @Expose, so a
 * Gson instance that only handles exposed fields still reads and writes all three.
 */
package com.weltavel.mobile.api.external;

import com.google.gson.annotations.Expose;

public class CertInfo {
    @Expose
    private String issuerDN;

    @Expose
    private String issuerModulus;

    @Expose
    private String issuerPKey;

    public String getIssuerDN() {
        return issuerDN;
    }

    public String getIssuerModulus() {
        return issuerModulus;
    }

    public String getIssuerPKey() {
        return issuerPKey;
    }

    public void setIssuerDN(String issuerDN) {
        this.issuerDN = issuerDN;
    }

    public void setIssuerModulus(String issuerModulus) {
        this.issuerModulus = issuerModulus;
    }

    public void setIssuerPKey(String issuerPKey) {
        this.issuerPKey = issuerPKey;
    }
}
