package com.calvinex.cloudsdk.Interfaces;

/**
 * Get attached to an object instance updates from the server. Methods are asynchronous - method return code 0 means that request was created.
 * Caller will be notified in a callback later.
 * @method Save set attached object instance properties on the server.
 * @method SaveSync set attached object instance properties on the server.
 * @method Refresh get attached object instance properties from the server.
 * @method RefreshSync get attached object instance properties from the server.
 */

public interface ICloudUpdate {
    /**
     * A return of 0 only means the request was created. The saved result is reported later through
     * the callback.
     */
    int save(ICompletionCallback callback);
    int saveSync(); // Save set object instance properties on server
    /**
     * A return of 0 only means the request was created. Read the object's properties after the
     * callback fires, not right after this call.
     */
    int refresh(ICompletionCallback callback);
    int refreshSync(); // Update object instance properties from server
}
