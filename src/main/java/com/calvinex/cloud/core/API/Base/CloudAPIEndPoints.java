package com.calvinex.cloud.core.API.Base;

/** The same end points for the API package's classes. */
public class CloudAPIEndPoints extends com.calvinex.cloud.core.API2.Base.CloudAPIEndPoints {
}
