/*
 * Builds the table used to dispatch incoming commands. create() makes one handler object per
 * command type and registers each under the name its cmd() returns. The map is a HashMap keyed by
 * that name, so if two handlers return the same name, the one registered later replaces the
 * earlier one. Each call to create() returns a new map holding new handler instances.
 */
package com.calvinex.cloud.CameraManager;

import com.calvinex.cloud.CameraManager.CmdHandlers.CmdBackwardStart;
import com.calvinex.cloud.CameraManager.CmdHandlers.CmdBackwardStop;
import com.calvinex.cloud.CameraManager.CmdHandlers.CmdBye;
import com.calvinex.cloud.CameraManager.CmdHandlers.CmdCamUpdatePreview;
import com.calvinex.cloud.CameraManager.CmdHandlers.CmdConfigureHandler;
import com.calvinex.cloud.CameraManager.CmdHandlers.CmdGetCamAudioConf;
import com.calvinex.cloud.CameraManager.CmdHandlers.CmdGetCamEvents;
import com.calvinex.cloud.CameraManager.CmdHandlers.CmdGetCamStatus;
import com.calvinex.cloud.CameraManager.CmdHandlers.CmdGetCamVideoConf;
import com.calvinex.cloud.CameraManager.CmdHandlers.CmdGetDirectUploadUrl;
import com.calvinex.cloud.CameraManager.CmdHandlers.CmdGetMotionDetection;
import com.calvinex.cloud.CameraManager.CmdHandlers.CmdGetStreamCaps;
import com.calvinex.cloud.CameraManager.CmdHandlers.CmdGetStreamConfig;
import com.calvinex.cloud.CameraManager.CmdHandlers.CmdGetSupportedStreams;
import com.calvinex.cloud.CameraManager.CmdHandlers.CmdHelloHandler;
import com.calvinex.cloud.CameraManager.CmdHandlers.CmdSetCamAudioConf;
import com.calvinex.cloud.CameraManager.CmdHandlers.CmdSetCamEvents;
import com.calvinex.cloud.CameraManager.CmdHandlers.CmdSetCamVideoConf;
import com.calvinex.cloud.CameraManager.CmdHandlers.CmdSetMotionDetection;
import com.calvinex.cloud.CameraManager.CmdHandlers.CmdSetStreamConfig;
import com.calvinex.cloud.CameraManager.CmdHandlers.CmdStreamStart;
import com.calvinex.cloud.CameraManager.CmdHandlers.CmdStreamStop;
import com.calvinex.cloud.CameraManager.Interfaces.CmdHandler;

import java.util.HashMap;

public class CreateCmdHandlers {

    /**
     * Makes 22 registrations, so the result holds at most 22 entries, and fewer if any cmd() names
     * repeat.
     */
    public static HashMap<String, CmdHandler> create() {

        HashMap<String, CmdHandler> handlers = new HashMap<String, CmdHandler>();

        // CmdBackwardStart goes in under backward_start, so a lookup by that name reaches its
        // handle method.
        register(handlers, new CmdBackwardStart());

        register(handlers, new CmdBackwardStop());

        register(handlers, new CmdBye());

        register(handlers, new CmdCamUpdatePreview());

        register(handlers, new CmdConfigureHandler());

        register(handlers, new CmdGetCamAudioConf());

        register(handlers, new CmdGetCamEvents());

        register(handlers, new CmdGetCamStatus());

        register(handlers, new CmdGetCamVideoConf());

        register(handlers, new CmdGetMotionDetection());

        register(handlers, new CmdGetStreamCaps());

        register(handlers, new CmdGetStreamConfig());

        register(handlers, new CmdGetSupportedStreams());

        register(handlers, new CmdHelloHandler());

        register(handlers, new CmdSetCamAudioConf());

        register(handlers, new CmdSetCamEvents());

        register(handlers, new CmdSetCamVideoConf());

        register(handlers, new CmdSetMotionDetection());

        register(handlers, new CmdSetStreamConfig());

        register(handlers, new CmdStreamStart());

        register(handlers, new CmdStreamStop());

        // This is registered last, so a name clash with any earlier handler would leave this one
        // in the map.
        register(handlers, new CmdGetDirectUploadUrl());

        return handlers;
    }

    // Handlers are keyed by the command name they serve
    static void register(HashMap<String, CmdHandler> handlers, CmdHandler h) {
        // cmd() is read once, when the handler is registered. HashMap.put overwrites any handler
        // already stored under that key, and it also accepts a null key.
        handlers.put(h.cmd(), h);
    }

}
