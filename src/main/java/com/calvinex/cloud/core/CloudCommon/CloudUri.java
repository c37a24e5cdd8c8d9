/*
 * Holds eight public String fields with no methods; each starts as an empty string rather than
 * null.
 */
package com.calvinex.cloud.core.CloudCommon;

public class CloudUri {
    public String source = "";
    public String protocol = "";
    public String path = "";
    public String port = "";
    public String host = "";
    public String app = "";
    public String user = "";
    public String password = "";
}
