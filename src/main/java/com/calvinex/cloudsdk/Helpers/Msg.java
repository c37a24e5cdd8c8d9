/*
 * Holds one message: an integer function id, its argument list and a completion callback.
 */
package com.calvinex.cloudsdk.Helpers;

import com.calvinex.cloudsdk.Interfaces.ICompletionCallback;

import java.util.List;

public class Msg {
    /**
     * Defaults to -1 until a caller assigns an id.
     */
    public int                      func_id = -1;
    public List<Object>             args = null;
    public ICompletionCallback    func_complete = null;
}
