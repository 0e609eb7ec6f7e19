/*
 * Static helpers that build a ClientDevice from its descriptive fields and a NucleusClientImpl
 * from that device, account credentials, user directory, task factory and cache policy, returning
 * the client typed as the NucleusClientCore interface.
 */
package com.dalrario.nucleuslib.core;

import com.dalrario.nucleuslib.NucleusClientCore;
import com.dalrario.nucleuslib.NucleusTaskFactory;
import com.dalrario.nucleuslib.datamapped.NucleusLocation;
import com.dalrario.nucleuslib.types.DeviceType;

import java.io.IOException;

public class NucleusFactory {

    public static ClientDevice clientDevice(String deviceID, DeviceType deviceType, String manufacturer, String modelIdentifier,
                                            String serialNumber, String osVersion, String os, NucleusLocation location) {
        return new ClientDevice(deviceID, deviceType, manufacturer, modelIdentifier, serialNumber, osVersion, os, location);
    }

    public static NucleusClientCore nucleusClient(ClientDevice device, String apiAccountID, String apiAccountToken,
                                                  String userDir, NucleusTaskFactory taskFactory, CachePolicy cachePolicy)
            throws IOException {
        // Any IOException thrown while constructing NucleusClientImpl propagates unchanged to the
        // caller; no partially built client is returned.
        return new NucleusClientImpl(device, apiAccountID, apiAccountToken, userDir, taskFactory, cachePolicy);
    }

}
