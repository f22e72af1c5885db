package com.sysalio.connected.internal.limitation;

import com.sysalio.connected.internal.remoting.ConnectionException;
import com.sysalio.connected.internal.remoting.PermissionDeniedException;

/**
 * The adapter is responsible for getting information about current memory or cpu usage in HU
 * 
 */
public interface LimitationAdapter {
    /**
     * Create Limitation channel
     * 
     * @return a handle representing the adapter link
     * @throws ConnectionException
     * @throws PermissionDeniedException
     */
    public int create() throws ConnectionException, PermissionDeniedException;

    /**
     * Info returned by the head unit: summary of all memory managed applications in JSON format
     * 
     * <pre>
     * {
     *   "summary": {
     *         "hmi-process": {
     *              "memory-total": <uint32>,
     *              "memory-usage": <uint32>,
     *              "memory-platform": <str>,
     *              "time": <uint32 (sec)>
     *         },
     *        "etc":
     *        {
     *               ...
     *        }
     *     }
     * }
     * </pre>
     * 
     * Notes:
     * 
     * - etc: Other application.
     * 
     * - hmi-process : Process including HMIService.
     * 
     * - memory-platform : OS Name.
     * 
     * 
     * @param handle
     * @return the limitation summary
     * @throws ConnectionException
     * @throws IllegalArgumentException
     */
    public String getSummary(int handle) throws ConnectionException, IllegalArgumentException;

    /**
     * Disposes the limitation adapter
     * 
     * @param handle
     * @throws ConnectionException
     * @throws PermissionDeniedException
     */
    public void dispose(int handle) throws ConnectionException, PermissionDeniedException;
}
