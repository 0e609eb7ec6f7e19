/*
 * Read-only holder for one API feature: its name, API key, enabled flag and argument string. It is
 * built either from direct values or from an ApiFeature proto message. There are no setters, so
 * the values never change after construction.
 */
package com.dalrario.nucleuslib.core;

import com.dalrario.nucleuslib.ApiFeature;
import com.dalrario.protobuf.nano.ApiFeatureProto;

class ApiFeatureImpl implements ApiFeature {
    private String name;
    private String apiKey;
    private boolean enabled;
    private String args;


    /**
     * Leaves every string null and enabled false.
     */
    public ApiFeatureImpl() {
    }

    public ApiFeatureImpl(String name, String apiKey, boolean enabled, String args) {
        this.name = name;
        this.apiKey = apiKey;
        this.enabled = enabled;
        this.args = args;
    }


    public ApiFeatureImpl(ApiFeatureProto.ApiFeature apiProto) {
        this.name = apiProto.name;

        // Empty key and argument strings from the proto become null, so the getters return null
        // rather than "". The name is copied unchanged.
        if (!apiProto.apikey.isEmpty()) {
            this.apiKey = apiProto.apikey;
        }

        this.enabled = apiProto.enabled;

        if (!apiProto.argString.isEmpty()) {
            this.args = apiProto.argString;
        }
    }

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public String getApiKey() {
        return this.apiKey;
    }

    @Override
    public boolean getEnabled() {
        return this.enabled;
    }

    @Override
    public String getArgs() {
        return this.args;
    }
}
